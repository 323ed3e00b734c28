package unnamed;

/**
 * A log record type, registered with its encoder (SignatureAlgorithmsEncoder) in the log encoder registry; the
 * registration uses no members of it.
 */
public final class SignatureAlgorithms {
    /** Creation-extras role: the keys a screen view's view model extras are filed under (the screen, the view's owner, the screen's arguments). */
    public static final SignatureAlgorithms APPLICATION_KEY = new SignatureAlgorithms();
    public static final SignatureAlgorithms VIEW_MODEL_OWNER_KEY = new SignatureAlgorithms();
    public static final SignatureAlgorithms SAVED_STATE_KEY = new SignatureAlgorithms();
}
