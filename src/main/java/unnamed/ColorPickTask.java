package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A colour chosen in the editor's colour picker (kind 27): onPicked gets the hex, then the row
 * held in renderRef is drawn again so its swatch shows the new colour.
 */
public final class ColorPickTask implements ResultCallback9 {
    public final ResultCallback9 onPicked;
    public final ObjectRef renderRef;
    public final TimelineEditorActivity activity;
    public final int kind;

    public ColorPickTask(ResultCallback9 onPicked, ObjectRef renderRef, TimelineEditorActivity activity, int kind) {
        this.onPicked = onPicked;
        this.renderRef = renderRef;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object hex) {
        onPicked.invoke(hex);
        Object render = renderRef.element;
        if (render != null) {
            ((Action2) render).invoke();
        }
        return KotlinUnit.INSTANCE;
    }
}
