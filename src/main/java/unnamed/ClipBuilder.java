package unnamed;

/** Collects an export's result as it runs; build makes the {@link ListingDetails} reported. */
public final class ClipBuilder {
    /** The inputs processed so far (an ArgBuilder). */
    public Object args = new ArgBuilder(4);
    public long durationMs;
    public long fileSizeBytes;
    /** The audio encoder's name. */
    public String label;
    /** The video encoder's name. */
    public String subtitle;
    /** How the export was optimized (0: not requested; other values name a fallback). */
    public int state;
    /** Why the export failed, or null. */
    public Exception source;

    /** Forgets everything collected, for an export that starts over. */
    public void reset() {
        args = new ArgBuilder(4);
        durationMs = 0L;
        fileSizeBytes = 0L;
        label = null;
        subtitle = null;
        state = 0;
        source = null;
    }

    public ListingDetails build() {
        ExportException error = null;
        if (source instanceof ExportException) {
            error = (ExportException) source;
        } else if (source instanceof ExportFailure) {
            error = ExportException.of(((ExportFailure) source).errorCode, source);
        } else if (source != null) {
            error = ExportException.of(1000, source);
        }
        return new ListingDetails(((ArgBuilder) args).build(), durationMs, fileSizeBytes, 0, 0, 0, label, null, 0, null,
                0, 0, 0, subtitle, null, state, error);
    }
}
