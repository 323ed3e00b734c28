package unnamed;

/**
 * The capture sessions a device has been asked to open.
 */
public final class SessionIntents {

    /** One stream of a camera stream combination. */
    public static SessionIntent of(Visibility format, Resolution resolution, ResolutionSelector selector) {
        return new SessionIntent(format, resolution, selector);
    }
}
