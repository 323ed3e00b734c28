package unnamed;

/**
 * Hears how an export of a composition ended: the finished result, or the result so far and the
 * error that stopped it.
 */
public interface CallbackListener {
    void onSuccess(Session2 session, ListingDetails details);

    void onFailure(Session2 session, ListingDetails details, ExportException error);
}
