package unnamed;

import android.view.View;

/**
 * Focus changes of a text field; kind 1: the comments sheet's field, 2: a comment composer's field
 * (in both, focus closes the emoji panel).
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 1) {
            if (hasFocus) {
                ((CommentsSheet) target).closeEmojiPanel();
            }
            return;
        }
        if (kind != 2) {
            throw new IllegalStateException("FocusChangeDispatcher kind " + kind + " is not written");
        }
        ChatComposer composer = (ChatComposer) target;
        if (hasFocus && composer.panelOpen) {
            composer.hideEmojiPanel();
        }
        composer.updateButtons();
    }
}
