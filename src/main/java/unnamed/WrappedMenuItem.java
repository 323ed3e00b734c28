package unnamed;

/** A menu item as the app's callbacks are handed it (the wrapper around the menu's own item). */
public final class WrappedMenuItem {
}
