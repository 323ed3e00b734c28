package unnamed;

/**
 * Hands a post fetched for a "/meetup/p/{id}" link to its callback on the main thread. kind 1:
 * the callback gets the post (null when it could not be loaded) and whether the viewer has a
 * handle.
 */
public final class ReshareTask implements Runnable {
    public final Function2 callback;
    public final FeedPost post;
    public final boolean viewerHasHandle;
    public final int kind;

    public ReshareTask(Function2 callback, FeedPost post, boolean viewerHasHandle, int kind) {
        this.callback = callback;
        this.post = post;
        this.viewerHasHandle = viewerHasHandle;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke(post, viewerHasHandle);
    }
}
