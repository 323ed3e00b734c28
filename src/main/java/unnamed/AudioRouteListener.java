package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/**
 * Watches the recording configurations of a stream's AudioRecord and tells the stream's
 * callback when the system silences the recording or lifts the silence.
 */
public final class AudioRouteListener extends AudioManager.AudioRecordingCallback {
    public final RecordingAudioStream stream;
    public Boolean silenced;

    public AudioRouteListener(RecordingAudioStream stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        if (this.stream.audioRecord == null || this.stream.callback == null) {
            return;
        }
        int session = this.stream.audioRecord.getAudioSessionId();
        for (AudioRecordingConfiguration config : configs) {
            if (config.getClientAudioSessionId() == session) {
                boolean now = PlatformApi.isClientSilenced(config);
                if (this.silenced == null || this.silenced != now) {
                    this.silenced = now;
                    this.stream.callback.onSilenced(now);
                }
                return;
            }
        }
    }
}
