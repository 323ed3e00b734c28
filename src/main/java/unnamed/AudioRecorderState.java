/*
 * Tracks a recorder's RecordingState and moves it from STARTED to RECORDING when a media format
 * arrives. The state starts as STOPPED and is volatile so that changes show across threads, while
 * type selects the branch onFormatChanged takes.
 */
package unnamed;

import android.media.MediaFormat;

public final class AudioRecorderState {

    public volatile RecordingState state;
    public final int type;
    public final AudioSource source;

    public AudioRecorderState(final int n) {
        this.type = n;
        this.state = RecordingState.STOPPED;
        this.source = AudioSource.ALL;
    }

    /**
     * PAUSED still counts as active; STOPPED, the initial state, does not.
     */
    public boolean isActive() {
        return this.state == RecordingState.STARTED || this.state == RecordingState.RECORDING || this.state == RecordingState.RESUMED || this.state == RecordingState.PAUSED;
    }


    public void onFormatChanged(final MediaFormat mediaFormat) {
        switch(this.type) {
            case 0:
                mediaFormat.getInteger("sample-rate");
                mediaFormat.getInteger("channel-count");
                // A format change promotes only STARTED; any other state is left as it is.
                if (this.state == RecordingState.STARTED) {
                    this.state = RecordingState.RECORDING;
                }
                return;

            default:

                // For other types the promotion also needs source to be AUDIO.
                if (this.source == AudioSource.AUDIO && this.state == RecordingState.STARTED) {
                    this.state = RecordingState.RECORDING;
            }
        }
    }


}
