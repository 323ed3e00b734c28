package unnamed;

/** A failure while processing video frames, with the presentation time of the frame it hit. */
public final class FrameError extends Exception {
    /** Microseconds; Long.MIN_VALUE + 1 when no frame is known. */
    public final long presentationTimeUs;

    public FrameError(Throwable cause) {
        this(cause, -9223372036854775807L);
    }

    public FrameError(Throwable cause, long presentationTimeUs) {
        super(cause);
        this.presentationTimeUs = presentationTimeUs;
    }

    /** The exception itself when it already is a FrameError, else a FrameError wrapping it. */
    public static FrameError of(long presentationTimeUs, Exception e) {
        return e instanceof FrameError ? (FrameError) e : new FrameError(e, presentationTimeUs);
    }

    public static FrameError from(long presentationTimeUs, Exception e) {
        return of(presentationTimeUs, e);
    }
}
