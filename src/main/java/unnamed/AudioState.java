package unnamed;

import android.media.AudioManager;

/** The app's audio service, set once off the main thread (CallActionTask action 2). */
public final class AudioState {
    public static volatile AudioManager audioManager;

    private AudioState() {
    }
}
