package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * A sound played with MediaPlayer (VolumePreparedListener starts it once prepared): its audio
 * focus, volume curve over the start position, playing state, start listener and progress ticker.
 */
public final class SoundPlayer {
    public final Focus audioFocus;
    /** Maps the start position (ms, a Long) to a gain; null plays at the set volume. */
    public ValueMapper volumeCurve;
    public boolean playing;
    public boolean preparing;
    public ITimelineControlsBuilder onStart;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTicker;

    public SoundPlayer(Context context, Runnable progressTicker) {
        this.audioFocus = new Focus((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        this.progressTicker = progressTicker;
    }

    /** Asks the system for audio focus while the sound plays. */
    public static final class Focus {
        public final AudioManager audioManager;

        public Focus(AudioManager audioManager) {
            this.audioManager = audioManager;
        }

        public boolean request() {
            return audioManager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build())
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }
}
