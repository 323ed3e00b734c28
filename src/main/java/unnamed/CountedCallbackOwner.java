package unnamed;

/**
 * Counts the users of something kept alive while work runs; when the last one releases it, the
 * end action runs once.
 */
public final class CountedCallbackOwner {
    public int count;
    public final Runnable onReleased;

    public CountedCallbackOwner(int count, Runnable onReleased) {
        this.count = count;
        this.onReleased = onReleased;
    }

    public void release() {
        if (count > 0 && --count == 0 && onReleased != null) {
            onReleased.run();
        }
    }
}
