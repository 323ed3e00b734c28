package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.function.Function;

/** The custom swatch of a colour row (kind 24): the colour picker's pick becomes the selection and the row is redrawn. */
public final class ThemeColorProvider implements Action2 {
    public final TimelineEditorActivity activity;
    public final ObjectRef selected;
    public final ObjectRef render;
    public final int kind;

    public ThemeColorProvider(TimelineEditorActivity activity, ObjectRef selected, ObjectRef render, int kind) {
        this.activity = activity;
        this.selected = selected;
        this.render = render;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        activity.openColorPicker((String) selected.element, (Function<Object, Object>) picked -> {
            selected.element = picked;
            if (render.element != null) {
                ((Action2) render.element).invoke();
            }
            return null;
        });
        return KotlinUnit.INSTANCE;
    }
}
