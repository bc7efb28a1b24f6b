package app.callbacks;

import java.util.ArrayList;

/**
 * Receives the stored selection lists, first as lists and then as comma-separated strings.
 */
public interface ListsListener {
    void onRefresh();

    void onListsLoaded(ArrayList<String> first, ArrayList<String> second, ArrayList<String> third,
                       ArrayList<String> fourth, ArrayList<String> fifth, ArrayList<String> sixth);

    void onItemsUpdated(String first, String second, String third, String fourth, String fifth,
                        String sixth);
}
