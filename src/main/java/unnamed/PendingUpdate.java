package unnamed;

/** A change waiting to be applied to the editor panel, then the panel is rebuilt. */
public final class PendingUpdate {
    public final Runnable change;

    public PendingUpdate(Runnable change) {
        this.change = change;
    }
}
