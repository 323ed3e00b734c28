package unnamed;

/**
 * A SharedSurface was closed before a new user could take it.
 */
public final class SurfaceUnavailableException extends Exception {
    public SurfaceUnavailableException(String message) {
        super(message);
    }
}
