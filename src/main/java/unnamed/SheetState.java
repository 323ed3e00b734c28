package unnamed;

/** A sheet's state: its callback, made on first use. */
public final class SheetState {
    public SheetCallback callback;
}
