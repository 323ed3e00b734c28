package unnamed;

/** Told of each new installation state, or of a failure; true when it took what it waited for. */
public interface TokenStateListener {
    boolean onError(Exception exception);

    boolean onToken(TokenEvent stateEvent);
}
