package unnamed;

/**
 * A failure of a video export, with an error code saying which step failed (1000 unexpected,
 * 5001 frame processing, 7002 muxing, ...).
 */
public final class ExportException extends Exception {
    public final int errorCode;
    /** Extra codec detail; 0 when there is none. */
    public final int codecInfo;

    public ExportException(String message, Throwable cause, int errorCode, int codecInfo) {
        super(message, cause);
        this.errorCode = errorCode;
        this.codecInfo = codecInfo;
    }

    /** An export failure with the given code caused by cause. */
    public static ExportException of(int errorCode, Throwable cause) {
        return new ExportException(errorCode == 1000 ? "Unexpected error" : "Export error " + errorCode, cause, errorCode, 0);
    }
}
