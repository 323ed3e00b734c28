package unnamed;

/** How many people have a TV handle already. */
public final class HandleCountResult {
    public final boolean success;
    public final int count;

    public HandleCountResult(boolean success, int count) {
        this.success = success;
        this.count = count;
    }
}
