package unnamed;

/**
 * Listener attached to an image request; kind says which view it serves (26: the remote thumbnail
 * of a chat message's video bubble) and views and message are the bubble it belongs to.
 */
public final class LoadListener {
    public final int kind;
    public final ShapeState views;
    public final ChatMessage message;

    public LoadListener(int kind, ShapeState views, ChatMessage message) {
        this.kind = kind;
        this.views = views;
        this.message = message;
    }
}
