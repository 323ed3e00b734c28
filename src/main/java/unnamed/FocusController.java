package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds a player's audio focus. state: 0 no focus, 1 lost, 2 held, 3 lost for a while, 4 ducked.
 * Focus changes reach {@link AudioFocusListener} (kind 1), which tells the player and sets the
 * state.
 */
public final class FocusController {
    public final AudioManager audioManager;
    public final AudioFocusListener listener;
    /** The player told about focus changes; null when none is attached. */
    public VideoTrackHolder player;
    /** The audio attributes focus was asked for; null when none were set. */
    public RenderConfig attributes;
    public int state;

    public FocusController(Context context, VideoTrackHolder player) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.player = player;
        this.listener = new AudioFocusListener(1, this);
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Gives focus back to the system. */
    public void abandonFocus() {
        audioManager.abandonAudioFocus(listener);
    }
}
