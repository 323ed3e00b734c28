package unnamed;

/** Something waiting to be sent with a comment or post: a local file (UriItem) or an online picture (UrlItem). */
public abstract class PendingItem {
}
