package unnamed;

/** A video sink failed to take or render frames. */
public final class MediaCodecWrapperException extends Exception {
    /** The input format the sink had when it failed. */
    public final TrackFormat format;

    public MediaCodecWrapperException(Throwable cause, TrackFormat format) {
        super(cause);
        this.format = format;
    }
}
