package unnamed;

/**
 * Told when an item was picked (selected true) or let go (false).
 */
public interface ItemSelectionListener {
    void onItemSelected(SelectedItem item, boolean selected);
}
