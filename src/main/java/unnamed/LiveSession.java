package unnamed;

/** The answer to starting a Live: the Live as the server holds it and where to push the stream. */
public final class LiveSession {
    public final LiveMetadata metadata;
    public final IngestConfig config;

    public LiveSession(LiveMetadata metadata, IngestConfig config) {
        this.metadata = metadata;
        this.config = config;
    }
}
