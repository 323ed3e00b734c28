package unnamed;

/** A fresh start of an export into outputPath after a failed attempt. */
public final class RetryEvent {
    public final String outputPath;
    public final int clipIndex;
    public final Object sourceRef;
    public final int mode;
    public final Object format;

    public RetryEvent(String outputPath, int clipIndex, Object sourceRef, int mode, Object format) {
        this.outputPath = outputPath;
        this.clipIndex = clipIndex;
        this.sourceRef = sourceRef;
        this.mode = mode;
        this.format = format;
    }
}
