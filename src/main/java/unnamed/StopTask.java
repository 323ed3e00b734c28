package unnamed;

/**
 * Kind 3: stops an audio stream (see its constructor). Kind 1: the timeout of an encoder stop that waits for its data. On the encoder's executor, a
 * stop still waiting is forced: the codec's input is ended without waiting any longer.
 */
public final class StopTask implements Runnable {
    public final RecorderEncoder encoder;
    public final int kind;

    /** Kind 3: the audio stream to stop and release. */
    public final AudioStreamHolder stream;

    public StopTask(RecorderEncoder encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
        this.stream = null;
    }

    /** Kind 3: stops the stream's recording and releases its AudioRecord, on the stream's executor. */
    public StopTask(AudioStreamHolder stream, int kind) {
        this.encoder = null;
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public void run() {
        if (this.kind == 3) {
            RecordingAudioStream source = this.stream.instance;
            android.media.AudioRecord record = source.audioRecord;
            if (record != null) {
                if (source.isStarted.getAndSet(false)) {
                    record.stop();
                }
                record.release();
                source.audioRecord = null;
            }
            return;
        }
        RecorderEncoder e = this.encoder;
        e.executor.execute(() -> {
            if (e.stopRequested) {
                DebugFlags.warn(e.tag, "The data didn't reach the expected timestamp before timeout, stop the codec.");
                e.pendingStop = null;
                e.commitStop();
                e.stopRequested = false;
            }
        });
    }
}
