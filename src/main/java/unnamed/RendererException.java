package unnamed;

/**
 * A renderer failed: which renderer (name and index), the format it was playing and how well it
 * supports that format (4 = fully), the error code, and whether playback may recover.
 */
public final class RendererException extends RuntimeException {
    public final int type;
    public final int errorCode;
    public final String rendererName;
    public final int rendererIndex;
    public final TrackFormat format;
    public final int formatSupport;
    public final PlayerState streamOffsets;
    public final boolean recoverable;

    public RendererException(int type, Exception cause, int errorCode, String rendererName, int rendererIndex, TrackFormat format,
            int formatSupport, PlayerState streamOffsets, boolean recoverable) {
        super(rendererName + " error, index=" + rendererIndex + ", format=" + format + ", format_supported=" + formatSupport, cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.format = format;
        this.formatSupport = formatSupport;
        this.streamOffsets = streamOffsets;
        this.recoverable = recoverable;
    }

    /** A failure not tied to one renderer's format (type 2: unexpected). */
    public RendererException(int type, Exception cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = null;
        this.rendererIndex = -1;
        this.format = null;
        this.formatSupport = 4;
        this.streamOffsets = null;
        this.recoverable = false;
    }
}
