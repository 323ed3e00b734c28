package unnamed;

/**
 * Where a call's audio goes: the media server's base url and this side's stream name. The
 * microphone pushes to {@code url + "/" + name}; the peer's stream is read from
 * {@code url + "/" + callId + "-b"}.
 */
public final class MediaSourceInfo {
    /** Base url of the call's media server. */
    public final String url;
    /** This side's stream name on that server. */
    public final String name;

    public MediaSourceInfo(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
