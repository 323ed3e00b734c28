package unnamed;

/**
 * Stops the SRT client of a live stream.
 */
public final class RecorderJob extends ClientStopJob {
    public RecorderJob(Object client, Continuation completion, int kind) {
        super(client, completion, kind);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new RecorderJob(client, completion, kind);
    }
}
