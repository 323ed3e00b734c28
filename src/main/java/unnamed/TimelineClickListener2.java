/*
 * Click handler for two controls in the timeline editor, chosen by constructor. Values are stored
 * in untyped fields that onClick casts back. Kind 0 flips a boolean toggle: it reads the current
 * value from one callback, writes its negation through another, rebinds the toggle label and
 * refreshes playback. Kind 1 resets a clip's color curve: it drops the curve parameter keyed by
 * filterState's element, resets the editor's points, refreshes the preview, records the change as
 * Reset curve, then invokes a stored callback.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.Serializable;

public final class TimelineClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * Each of these fields has a different real type for each kind; the casts in onClick show both
     * sets.
     */
    public final Object source;
    public final Object valueProvider;
    public final Object target;
    public final Object text;
    public final TimelineEditorActivity activity;
    public final Serializable label;

    public TimelineClickListener2(ResultCallback9 callback3, Action2 renderable,
                                  TimelineEditorActivity timelineEditorActivity, TextView textView, String str, String str2) {
        this.kind = 0;
        this.source = callback3;
        this.valueProvider = renderable;
        this.activity = timelineEditorActivity;
        this.target = textView;
        this.text = str;
        this.label = str2;
    }

    public TimelineClickListener2(ObjectRef filterState, CurveEditor curveEditor, ObjectRef filterState2, Clip clip,
                                  TimelineEditorActivity timelineEditorActivity, ObjectRef filterState3) {
        this.kind = 1;
        this.source = filterState;
        this.valueProvider = curveEditor;
        this.target = filterState2;
        this.text = clip;
        this.activity = timelineEditorActivity;
        this.label = filterState3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Serializable serializable = this.label;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        Object obj = this.text;
        Object obj2 = this.target;
        Object obj3 = this.valueProvider;
        Object obj4 = this.source;
        switch (i) {
            case 0:
                ResultCallback9 callback3 = (ResultCallback9) obj4;
                Action2 renderable = (Action2) obj3;
                TextView textView = (TextView) obj2;
                String str = (String) obj;
                String str2 = (String) serializable;
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Writes the opposite of the value renderable currently returns, then rebinds the
                // label and refreshes playback, in that order.
                callback3.invoke(!((Boolean) renderable.invoke()).booleanValue());
                TimelineEditorActivity.bindToggleLabel(textView, renderable, str, str2, timelineEditorActivity);
                timelineEditorActivity.refreshPlayback();
                return;
            default:
                ObjectRef filterState = (ObjectRef) obj4;
                CurveEditor curveEditor = (CurveEditor) obj3;
                ObjectRef filterState2 = (ObjectRef) obj2;
                Clip clip = (Clip) obj;
                ObjectRef filterState3 = (ObjectRef) serializable;
                // Only the key formed as curve plus the element is removed; an element printing as
                // r removes curve.r and leaves other parameters intact.
                TimelineEditorActivity.getOrCreateAdjustColor(clip).stringParams.remove("curve." + filterState.element);
                // Resets the editor to just the endpoints (0,0) and (255,255), a straight diagonal
                // across the 0 to 255 range.
                curveEditor.setPoints(ListUtils.listOf(new Pair2[]{new Pair2(Float.valueOf(0.0f), Float.valueOf(0.0f)), new Pair2(Float.valueOf(255.0f), Float.valueOf(255.0f))}));
                TimelineEditorActivity.refreshPreview2(timelineEditorActivity);
                // The update runs after the preview refresh and receives filterState3 and the
                // label Reset curve.
                TimelineEditorActivity.updateAdjustColor(clip, timelineEditorActivity, filterState3, "Reset curve");
                // filterState2.element holds the renderCards callback. If it is still null, an
                // uninitialized-property exception is thrown instead of invoking it.
                Object obj5 = filterState2.element;
                if (obj5 != null) {
                    ((Action2) obj5).invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("renderCards");
                    throw null;
                }
        }
    }
}
