package unnamed;

/** What a video output can record for a camera in one mode; DEFAULT is the empty answer. */
public final class RequestResult {
    public static final RequestResult DEFAULT = new RequestResult();
}
