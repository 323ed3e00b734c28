/*
 * Toggles the live audio session held in LiveAudioHolder: a click pauses it if playing, otherwise
 * plays it, and then dispatches the state.
 */
package unnamed;

import android.view.View;

/** The live audio play/pause button (kind 1): pauses while playing, else plays. */
public final class AudioToggleClick implements View.OnClickListener {
    public final int kind;

    public AudioToggleClick(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AudioSession session = LiveAudioHolder.session;
        // With no session there is nothing to toggle, and no state is dispatched.
        if (session == null) {
            return;
        }
        if (session.isPlaying()) {
            session.pause();
        } else {
            session.play();
        }
        LiveAudioHolder.dispatchState();
    }
}
