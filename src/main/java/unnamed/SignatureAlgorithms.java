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

    /**
     * Saved-state role: gives the screen's registry a provider of its view models' saved handles,
     * once; the handles are kept in a store of their own.
     */
    public static void enableStateHandles(BaseFragment fragment) {
        SessionState2 controller = fragment.registryController;
        if (controller.stateHandles == null) {
            CloseableRegistry store = new CloseableRegistry();
            controller.stateHandles = new SavedStateHandlesProvider((StateRegistry) controller.KIND_4, () -> store);
        }
    }

    /**
     * TLS role: parses a signature_algorithms extension body (a uint16 byte length, then hash and
     * signature byte pairs) into its SignatureAndHash list; a bad length is a decode_error (50).
     */
    public static java.util.Vector parse(byte[] body) throws ErrorCodeException3 {
        if (body.length < 2) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
        int length = ((body[0] & 0xFF) << 8) | (body[1] & 0xFF);
        if (length < 2 || (length & 1) != 0 || length != body.length - 2) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
        java.util.Vector list = new java.util.Vector();
        for (int i = 2; i < body.length; i += 2) {
            list.addElement(new SignatureAndHash((short) (body[i] & 0xFF), (short) (body[i + 1] & 0xFF)));
        }
        return list;
    }
}
