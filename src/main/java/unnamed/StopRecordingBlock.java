package unnamed;

/**
 * Stops the RTMP client an audio-only stream (a call's microphone) sends to.
 */
public final class StopRecordingBlock extends ClientStopJob {
    public StopRecordingBlock(Object client, Continuation completion, int kind) {
        super(client, completion, kind);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new StopRecordingBlock(client, completion, kind);
    }
}
