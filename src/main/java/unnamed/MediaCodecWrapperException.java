package unnamed;

/** A video sink failed to take or render frames. */
public final class MediaCodecWrapperException extends Exception {
    /** The input format the sink had when it failed. */
    public final Request2 format;

    public MediaCodecWrapperException(Throwable cause, Request2 format) {
        super(cause);
        this.format = format;
    }
}
