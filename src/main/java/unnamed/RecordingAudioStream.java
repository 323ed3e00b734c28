package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The microphone stream of an audio source: an AudioRecord made by prepare, and the callback
 * and listener it reports to. The callback may only change before start.
 */
public final class RecordingAudioStream {
    public final int sampleRate;
    public final int channelCount;
    public final AtomicBoolean isStarted = new AtomicBoolean(false);
    public AudioRecord audioRecord;
    public AudioStreamCallback callback;
    /** The executor recording-configuration callbacks run on. */
    public AudioStreamListener listener;
    /** Watches the recording's routing (API 29 and up). */
    public AudioRouteListener routeListener;

    public RecordingAudioStream(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    /** Makes the AudioRecord once; later calls keep it. */
    public void prepare() {
        if (this.audioRecord != null) {
            return;
        }
        int channelMask = this.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int bufferSize = AudioRecord.getMinBufferSize(this.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, this.sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 2 * this.channelCount * 1024));
    }
}
