package unnamed;

/** Told what becomes of a capture session being started. */
public interface CaptureSessionStateCallback {
    /** The session could not be created or configured. */
    void onFailed();
}
