package unnamed;

/**
 * Whether a user is signed in, and the messages its holder is sent (SignInState names the
 * like/repost answer, so this role has its own name).
 */
public interface SignInState2 {
    boolean isSignedIn();

    void onMessage(String message);
}
