package unnamed;

/**
 * Makes controller handles.
 */
public final class Controllers {
    private Controllers() {
    }

    /** A new controller, shared with no other entry. */
    public static ControllerHandle create() {
        return new ControllerHandle();
    }
}
