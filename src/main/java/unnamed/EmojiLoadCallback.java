package unnamed;

/**
 * Told when loading the emoji metadata fails, with the cause.
 */
public abstract class EmojiLoadCallback {
    public abstract void onFailure(Throwable error);
}
