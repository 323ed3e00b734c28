package unnamed;

/** The answer to a Sella form post: the server's message (or why it failed), ok, and whether signing in is needed. */
public final class SellaResult {
    public final String message;
    public final boolean ok;
    public final boolean login;

    public SellaResult(String message, boolean ok, boolean login) {
        this.message = message;
        this.ok = ok;
        this.login = login;
    }
}
