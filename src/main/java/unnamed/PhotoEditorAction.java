package unnamed;

import android.view.ContextThemeWrapper;

import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.meetup.R;

import java.util.function.Supplier;

/**
 * Photo editor actions without arguments. Kind 0 makes the themed context the Material sliders and
 * edit texts are built with; kind 1 turns the photo a quarter turn clockwise; kind 2 mirrors it.
 */
public final class PhotoEditorAction implements Action2, Supplier<Object> {
    public final PhotoEditorActivity activity;
    public final int kind;

    public PhotoEditorAction(PhotoEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new ContextThemeWrapper(activity, R.style.Theme_Dranotix);
            case 1:
                activity.editState.crop.rotation += 1;
                activity.applyTransform();
                return KotlinUnit.INSTANCE;
            default:
                CropState crop = activity.editState.crop;
                crop.flipHorizontal = !crop.flipHorizontal;
                activity.applyTransform();
                return KotlinUnit.INSTANCE;
        }
    }

    @Override
    public Object get() {
        return invoke();
    }
}
