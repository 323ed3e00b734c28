package unnamed;

/**
 * Follows one piece of work: progress as it goes, then either a result (an image shown) or an
 * end without one.
 */
public interface Tracker {
    /** Progress so far, in percent. */
    void deliver(int progress);

    void complete();

    void showImage(SuccessResult success);

    /** Nothing to show (the load failed). */
    void hideView();
}
