package unnamed;

/** The biometric login states that carry nothing. */
public abstract class LoginStates {
    /** Nothing to do. */
    public static final LoginState IDLE = new LoginState("idle");
    /** The device's fingerprints or faces changed, so the stored token can't be opened any more. */
    public static final LoginState BIOMETRIC_CHANGED = new LoginState("biometric_changed");
    /** The scan failed or was cancelled. */
    public static final LoginState BIOMETRIC_FAILED = new LoginState("biometric_failed");
}
