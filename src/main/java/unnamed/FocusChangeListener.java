package unnamed;

import android.media.AudioManager;

/**
 * Audio focus changes of a FileCacheStore that holds focus for playback: losing focus, for good or
 * for a while, tells the store's AudioSessionListener; losing it for good also clears the held flag.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final FileCacheStore owner;

    public FocusChangeListener(int kind, FileCacheStore owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange >= 0) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            owner.dirty = false;
        }
        ((AudioSessionListener) owner.store).onFocusLost();
    }
}
