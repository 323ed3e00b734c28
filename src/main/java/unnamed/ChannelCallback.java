package unnamed;

/** Told on the main thread of a page of listings loaded for a query. */
public interface ChannelCallback {
    void onLoaded(SellaPage page, String query);
}
