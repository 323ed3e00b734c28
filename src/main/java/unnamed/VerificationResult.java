package unnamed;

/** The answer to a request for a verification email: whether it was sent, else the error shown. */
public final class VerificationResult {
    public final boolean success;
    public final String error;

    public VerificationResult(boolean success, String error) {
        this.success = success;
        this.error = error;
    }
}
