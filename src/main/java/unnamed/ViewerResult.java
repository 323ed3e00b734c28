package unnamed;

/**
 * A status viewer's row as its tap reads it: whether they replied and their reply (account), the
 * chat with them (userId holds its conversation id, or null), and their handle.
 */
public class ViewerResult {
    public final boolean hasAccount;
    public final Object account;
    public final Long userId;
    public final String handle;

    public ViewerResult(boolean hasAccount, Object account, Long userId, String handle) {
        this.hasAccount = hasAccount;
        this.account = account;
        this.userId = userId;
        this.handle = handle;
    }
}
