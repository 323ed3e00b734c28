package unnamed;

/** Holds a sheet's state. */
public final class SheetHost {
    public final SheetState state = new SheetState();
}
