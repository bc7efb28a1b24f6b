/*
 * Holds a public string list; getItems returns that same field, or null if it was never set.
 */
package app.request;

import java.util.List;

public class ItemHolder {
    public List<String> items;

    public List<String> getItems() {
        return items;
    }
}
