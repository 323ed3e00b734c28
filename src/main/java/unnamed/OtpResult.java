package unnamed;

/** The answer to a TV handle SMS code check. */
public final class OtpResult {
    /** No answer or an unreadable one. */
    public static final OtpResult EMPTY = new OtpResult(false, false, null, null, false);

    public final boolean ok;
    /** The handle has a password, which must be entered next. */
    public final boolean needsPassword;
    /** Where to go once verified, or null. */
    public final String dest;
    /** The server's reason when it failed, or null. */
    public final String error;
    /** The code is too old. */
    public final boolean expired;

    public OtpResult(boolean ok, boolean needsPassword, String dest, String error, boolean expired) {
        this.ok = ok;
        this.needsPassword = needsPassword;
        this.dest = dest;
        this.error = error;
        this.expired = expired;
    }
}
