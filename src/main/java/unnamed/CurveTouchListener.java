/*
 * Ends a curve-control gesture: on touch up or cancel it lets the view handle the event, applies
 * the "Curve" colour adjustment through TimelineEditorActivity.updateAdjustColor, then runs the
 * card-render callback read from renderCardsHolder at that moment. All other events go only to the
 * view's own handler. The callback must be stored in the holder before the gesture ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/** When a touch on the curve control ends, applies the curve adjustment and re-renders the cards. */
public final class CurveTouchListener implements View.OnTouchListener {
    public final ObjectRef renderCardsHolder;
    public final Clip editorState;
    public final TimelineEditorActivity activity;
    public final ObjectRef trackHolder;

    public CurveTouchListener(ObjectRef renderCardsHolder, Clip editorState, TimelineEditorActivity activity, ObjectRef trackHolder) {
        this.renderCardsHolder = renderCardsHolder;
        this.editorState = editorState;
        this.activity = activity;
        this.trackHolder = trackHolder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            v.onTouchEvent(event);
            TimelineEditorActivity.updateAdjustColor(editorState, activity, trackHolder, "Curve");
            Object renderCards = renderCardsHolder.element;
            // An empty holder reports renderCards as uninitialized instead of rendering.
            if (renderCards == null) {
                Intrinsics.throwUninitialized("renderCards");
                throw null;
            }
            ((Action2) renderCards).invoke();
            return true;
        }
        return v.onTouchEvent(event);
    }
}
