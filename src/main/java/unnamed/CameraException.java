package unnamed;

/**
 * A frame processor could not be prepared or could not read a frame.
 */
public class CameraException extends Exception {
    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
