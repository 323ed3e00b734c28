package unnamed;

/**
 * Stops the RTMP client of a live stream.
 */
public final class AudioSourceJob extends ClientStopJob {
    public AudioSourceJob(Object client, Continuation completion, int kind) {
        super(client, completion, kind);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new AudioSourceJob(client, completion, kind);
    }
}
