package unnamed;

/** The app's backend as one object, holding what the last like request was told by the server. */
public final class DranotixApi {
    public static final DranotixApi INSTANCE = new DranotixApi();

    /** The server's message on the last refused like (e.g. "Sign in to like posts"), or null. */
    public static volatile String statusMessage;

    private DranotixApi() {
    }
}
