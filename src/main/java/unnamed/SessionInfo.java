package unnamed;

/**
 * How to reach a listing's seller: the phone number and name to show, whether the call goes
 * through Sella Support, and whether the viewer must sign in first.
 */
public final class SessionInfo {
    /** The answer when the viewer has to sign in before seeing the number. */
    public static final SessionInfo LOGIN_REQUIRED = new SessionInfo(null, null, false, true);

    public final String phone;
    public final String name;
    public final boolean viaSupport;
    public final boolean signInRequired;

    public SessionInfo(String phone, String name, boolean viaSupport, boolean signInRequired) {
        this.phone = phone;
        this.name = name;
        this.viaSupport = viaSupport;
        this.signInRequired = signInRequired;
    }
}
