package unnamed;

/** A picture already online, e.g. a sticker. */
public final class UrlItem extends PendingItem {
    public final String url;

    public UrlItem(String url) {
        this.url = url;
    }
}
