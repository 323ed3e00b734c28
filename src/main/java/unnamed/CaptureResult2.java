package unnamed;

/** The result of one capture as handed to its session: the result's metadata. */
public final class CaptureResult2 {
    public final ObservedValue metadata;

    public CaptureResult2(ObservedValue metadata) {
        this.metadata = metadata;
    }
}
