package unnamed;

/** How an app's measured events leave the device: the upload mode of a stored mode code. */
public final class UploadModes {
    /** Unknown code. */
    public static final int UNKNOWN = 0;
    /** The events go up through the measurement service. */
    public static final int SERVICE = 1;
    /** The app uploads its own events (client-side upload). */
    public static final int CLIENT = 2;

    private UploadModes() {
    }

    /** The mode of code; UNKNOWN for a code that names none. */
    public static int resolve(int code) {
        return code == SERVICE || code == CLIENT ? code : UNKNOWN;
    }
}
