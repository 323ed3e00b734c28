package unnamed;

/**
 * Hears how an export of a composition ended: the finished result, or the result so far and the
 * error that stopped it.
 */
public interface CallbackListener {
    void onSuccess(Composition session, ListingDetails details);

    void onFailure(Composition session, ListingDetails details, ExportException error);
}
