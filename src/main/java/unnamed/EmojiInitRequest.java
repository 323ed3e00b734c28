package unnamed;

/**
 * A request to set up a component once its service is ready.
 */
public final class EmojiInitRequest {
    /** The context the emoji font provider is looked up with. */
    public final android.content.Context request;

    public EmojiInitRequest(android.content.Context request) {
        this.request = request;
    }
}
