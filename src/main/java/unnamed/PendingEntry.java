package unnamed;

/** A request waiting for its surface: its type, the surface and the session it answers to. */
public final class PendingEntry {
    public final int type;
    public final DeferrableSurface surface;
    public final SessionHandle handle;

    public PendingEntry(int type, DeferrableSurface surface, SessionHandle handle) {
        this.type = type;
        this.surface = surface;
        this.handle = handle;
    }
}
