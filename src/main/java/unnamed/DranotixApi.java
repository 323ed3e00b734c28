package unnamed;

/** The app's backend as one object, holding the message a refused profile like shows. */
public final class DranotixApi {
    public static final DranotixApi INSTANCE = new DranotixApi();

    /**
     * Shown by ResultAction in place of its own text when set; the like request (MeetupApiTask 1)
     * keeps no server message, so it stays null.
     */
    public static volatile String statusMessage;

    private DranotixApi() {
    }
}
