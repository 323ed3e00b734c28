package unnamed;

/** The scan opened the stored device token: log in with it. */
public final class TokenLoginState extends LoginState {
    public final String token;

    public TokenLoginState(String token) {
        super("token");
        this.token = token;
    }
}
