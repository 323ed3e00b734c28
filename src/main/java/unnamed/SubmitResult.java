package unnamed;

/**
 * Answer of a request to make a sticker public: whether it was taken, the sticker's moderation
 * status after it, the server's error text, and whether it was public already.
 */
public final class SubmitResult {
    /** Stands for a missing or unreadable answer. */
    public static final SubmitResult EMPTY = new SubmitResult(null, null, false, false);

    public final String status;
    public final String error;
    public final boolean ok;
    public final boolean alreadyPublic;

    public SubmitResult(String status, String error, boolean ok, boolean alreadyPublic) {
        this.status = status;
        this.error = error;
        this.ok = ok;
        this.alreadyPublic = alreadyPublic;
    }
}
