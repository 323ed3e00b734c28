package unnamed;

/**
 * The answer to a GIF or sticker request: whether it worked, the items found (a search or library
 * listing) or the sticker made (a create), and the server's error text.
 */
public final class GifResult {
    /** A failed action with no sticker and no error text (the reply could not be read). */
    public static final GifResult EMPTY = new GifResult(false, (Sticker) null, null);
    public static final GifResult FAILED = EMPTY;
    public static final GifResult DEFAULT = EMPTY;

    public final boolean success;
    public final Sticker sticker;
    public final java.util.List items;
    public final String error;

    public GifResult(boolean success, Sticker sticker, String error) {
        this.success = success;
        this.sticker = sticker;
        this.items = java.util.Collections.emptyList();
        this.error = error;
    }

    public GifResult(boolean success, java.util.List items, String error) {
        this.success = success;
        this.sticker = null;
        this.items = items;
        this.error = error;
    }
}
