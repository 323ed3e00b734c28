package unnamed;

/**
 * How an export ended, as its pipeline reports it: the delegate that holds the exporter, and the
 * audio and video encoder names used (first audio, second video; either may be null).
 */
public final class ExportCompletion {
    public final TypedDelegate owner;
    public final Pair2 encoderNames;

    public ExportCompletion(TypedDelegate owner, Pair2 encoderNames) {
        this.owner = owner;
        this.encoderNames = encoderNames;
    }
}
