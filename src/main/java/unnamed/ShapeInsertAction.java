/*
 * Deferred editor action that inserts one shape clip into the TimelineEditorActivity. The index,
 * fixed at construction, picks the shape. The shared track reference and float value go into
 * createEffect, and the result is passed to addShapeClip with a display name. It always returns
 * KotlinUnit.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class ShapeInsertAction implements Action2 {
    public final int index;
    public final TimelineEditorActivity activity;
    public final FloatValue clip;
    public final ObjectRef track;

    public ShapeInsertAction(TimelineEditorActivity activity, ObjectRef objectRef, FloatValue floatValue, int i) {
        this.index = i;
        this.activity = activity;
        this.track = objectRef;
        this.clip = floatValue;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        FloatValue floatValue = this.clip;
        ObjectRef objectRef = this.track;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        // 0 means line, 1 arrow, 2 rectangle. Each effect type string is paired with its visible
        // label.
        switch (this.index) {
            case 0:
                timelineEditorActivity.addShapeClip(TimelineEditorActivity.createEffect(objectRef, floatValue, "line"), "Line");
                return kotlinUnit;
            case 1:
                timelineEditorActivity.addShapeClip(TimelineEditorActivity.createEffect(objectRef, floatValue, "arrow"), "Arrow");
                return kotlinUnit;
            case 2:
                timelineEditorActivity.addShapeClip(TimelineEditorActivity.createEffect(objectRef, floatValue, "rect"), "Rectangle");
                return kotlinUnit;
            // Any index other than 0 to 2, including negative ones, gives an ellipse.
            default:
                timelineEditorActivity.addShapeClip(TimelineEditorActivity.createEffect(objectRef, floatValue, "ellipse"), "Ellipse");
                return kotlinUnit;
        }
    }
}
