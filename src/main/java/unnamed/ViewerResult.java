package unnamed;

/**
 * One viewer of a status as the viewers list gives it: the account (when the viewer has one), its
 * user id, and the handle.
 */
public final class ViewerResult {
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
