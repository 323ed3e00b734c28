package unnamed;

/**
 * An item the user picked; the listener it goes to knows what it stands for.
 */
public final class SelectedItem {
}
