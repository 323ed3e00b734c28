package unnamed;

/** The outcome of a session operation: 0 success, 1 cancelled, -1 failed, or another code. */
public final class SessionOutcome {
    public final int resultCode;

    public SessionOutcome(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
