package unnamed;

/**
 * Stops the UDP client of a live stream.
 */
public final class RecordingJob extends ClientStopJob {
    public RecordingJob(Object client, Continuation completion, int kind) {
        super(client, completion, kind);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RecordingJob(client, completion, kind);
    }
}
