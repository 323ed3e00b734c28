package unnamed;

import android.view.View;

/**
 * Focus listener; kind 6 is the TV chat composer's input: taking focus closes the emoji panel,
 * since the keyboard comes up in its place.
 */
public final class FocusHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ComposerHost host = (ComposerHost) target;
        if (hasFocus && host.emojiPanelOpen) {
            host.closeEmojiPanel();
        }
    }
}
