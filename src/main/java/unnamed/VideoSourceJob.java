package unnamed;

/**
 * Stops the RTSP client of a live stream.
 */
public final class VideoSourceJob extends ClientStopJob {
    public VideoSourceJob(Object client, Continuation completion, int kind) {
        super(client, completion, kind);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new VideoSourceJob(client, completion, kind);
    }
}
