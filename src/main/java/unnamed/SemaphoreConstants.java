package unnamed;

/** The constants of the semaphore's segment list: slots per segment and the cancelled-slot mark. */
public final class SemaphoreConstants {
    public static final int SEGMENT_SIZE = 16;
    public static final MarkerSymbol CANCELLED = new MarkerSymbol(0, "CANCELLED");

    private SemaphoreConstants() {
    }
}
