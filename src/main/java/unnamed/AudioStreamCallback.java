package unnamed;

/** How an audio stream reports to its audio source: silencing of the microphone. */
public final class AudioStreamCallback {
    public final AudioRecordingConfig recorder;

    public AudioStreamCallback(AudioRecordingConfig recorder) {
        this.recorder = recorder;
    }

    /** The system silenced the recording (another app took the microphone) or lifted it. */
    public void onSilenced(boolean silenced) {
        this.recorder.muted = silenced;
        if (this.recorder.state == AudioRecordingConfig.STARTED) {
            this.recorder.applyMuted();
        }
    }
}
