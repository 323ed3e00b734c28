package unnamed;

import android.view.MotionEvent;

/**
 * Kind 2: a comment composer's touch handler for the views around it. A tap (a touch that moves
 * less than the touch slop) closes the keyboard and the emoji panel; drags and scrolls don't.
 */
public final class PostCommentTask {
    public final FloatValue downX;
    public final FloatValue downY;
    public final ChatComposer composer;
    public final int touchSlop;
    public final int kind;

    public PostCommentTask(FloatValue downX, FloatValue downY, ChatComposer composer, int touchSlop, int kind) {
        this.downX = downX;
        this.downY = downY;
        this.composer = composer;
        this.touchSlop = touchSlop;
        this.kind = kind;
    }

    public final void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX.kind = event.getX();
                downY.kind = event.getY();
                return;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX.kind) < touchSlop && Math.abs(event.getY() - downY.kind) < touchSlop
                        && composer.isActive()) {
                    composer.hideKeyboard();
                    composer.hideEmojiPanel();
                }
                return;
            default:
                return;
        }
    }
}
