package unnamed;

/**
 * Counts the images its readers closed (closedCount, under lock) and handles each closed image
 * (onImageClosed).
 */
public abstract class ClosedImageTracker {
    public final Object lock = new Object();
    public int closedCount;

    public abstract void onImageClosed(ImageProxy2 image);
}
