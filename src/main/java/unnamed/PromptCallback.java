package unnamed;

/** What a biometric prompt's client hears; the base hears nothing (used when the client registered none). */
public class PromptCallback {
    /** The prompt failed or was cancelled with the error code and its message. */
    public void onError(int errorCode, CharSequence message) {
    }
}
