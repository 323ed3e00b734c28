package unnamed;

/**
 * The record of the app a measurement call is made for: its app id (kind, the package name) and
 * the code of its upload mode (see UploadModes); once stored on the upload side, when it was.
 */
public final class MeasurementEvent {
    public final String kind;
    public int mode;
    public long storedAt;

    public MeasurementEvent(String kind) {
        this.kind = kind;
    }
}
