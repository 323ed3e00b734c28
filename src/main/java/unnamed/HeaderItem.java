package unnamed;

/** A queue entry that always runs first; the queue moves headers to the front. */
public final class HeaderItem extends ThreadItem {
    public final Runnable action;

    public HeaderItem(Runnable action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "Header(" + action + ")";
    }
}
