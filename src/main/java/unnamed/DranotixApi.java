package unnamed;

/** The app's backend as one object, holding the message a refused profile like shows. */
public final class DranotixApi {
    public static final DranotixApi INSTANCE = new DranotixApi();

    /**
     * Shown by ResultAction in place of its own text when set: the server's text of the last
     * request MeetupApi.postJson saw refused (the like request is MeetupApiTask 1).
     */
    public static volatile String statusMessage;

    private DranotixApi() {
    }
}
