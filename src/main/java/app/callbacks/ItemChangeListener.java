package app.callbacks;

/**
 * Told when an item is picked or changed in a list, with its position or type.
 */
public interface ItemChangeListener {
    void onItemChanged(Object item, int position);
}
