package unnamed;

/**
 * Hands a fetched TV vote status (like and dislike counts and the title playing, or null) to
 * its callback on the main thread.
 */
public final class VoteStatusRunnable implements Runnable {
    public final DispatchAction callback;
    public final int likes;
    public final int dislikes;
    public final String title;

    public VoteStatusRunnable(DispatchAction callback, int likes, int dislikes, String title) {
        this.callback = callback;
        this.likes = likes;
        this.dislikes = dislikes;
        this.title = title;
    }

    @Override
    public void run() {
        this.callback.invoke(this.likes, this.dislikes, this.title);
    }
}
