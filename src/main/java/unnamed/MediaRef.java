package unnamed;

/**
 * A media item to send, by its URL (null when it has none).
 */
public final class MediaRef {
    public final String url;

    public MediaRef(String url) {
        this.url = url;
    }
}
