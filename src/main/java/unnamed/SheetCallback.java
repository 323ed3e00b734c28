package unnamed;

/** The callback a sheet gets on first use; it holds no state of its own. */
public final class SheetCallback {
}
