package unnamed;

/** What a media load fetches: its data spec's uri and when it started (elapsed realtime, ms). */
public final class SessionArgs {
    public final android.net.Uri uri;
    public final long startedAtMs;

    public SessionArgs(android.net.Uri uri, long startedAtMs) {
        this.uri = uri;
        this.startedAtMs = startedAtMs;
    }
}
