package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Passes a view's touches to a composer's touch handler without consuming them. */
public final class TouchGestureListener implements View.OnTouchListener {
    public final PostCommentTask handler;
    public final ChatComposer composer;

    public TouchGestureListener(PostCommentTask handler, ChatComposer composer) {
        this.handler = handler;
        this.composer = composer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        handler.handleTouch(event);
        return false;
    }
}
