package unnamed;

/**
 * One inference log entry as {@link LogRequestEncoder} writes it: the common event fields, the
 * image facts and the detector options.
 */
public final class LogRequest {
    public final Object inferenceCommonLogEvent;
    public final Object imageInfo;
    public final Object detectorOptions;

    public LogRequest(Object inferenceCommonLogEvent, Object imageInfo, Object detectorOptions) {
        this.inferenceCommonLogEvent = inferenceCommonLogEvent;
        this.imageInfo = imageInfo;
        this.detectorOptions = detectorOptions;
    }

    /** An entry that carries only the detector options a builder holds. */
    public LogRequest(BirthdayStripBinding binding) {
        this(null, null, binding.options);
    }
}
