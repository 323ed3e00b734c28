/*
 * Forwards audio focus changes to the wrapped listener by wrapping each change in a task and
 * handing it to a handler on the same looper as the handler passed in, so the listener runs on
 * that looper's thread rather than on the caller's.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;

    public AudioFocusHandler(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        this.listener = listener;
        Looper looper = handler.getLooper();
        String value = AtomTypeNames.value;
        // Builds a new Handler with no callback on the caller's looper; the passed handler itself
        // is not kept.
        this.handler = new Handler(looper, null);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        DispatchTask4 task = new DispatchTask4(this, focusChange, 1);
        AtomTypeNames.postOrRun(this.handler, task);
    }
}
