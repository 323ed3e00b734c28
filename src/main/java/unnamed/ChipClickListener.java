package unnamed;

import android.view.View;

/**
 * A tool or icon button of the video screens: a click runs the button's action. Kinds 2 (a colour
 * swatch) and 3 (a filter chip): a click stores the chip's value in the selection and reruns the
 * builder held in refresh.
 */
public final class ChipClickListener implements View.OnClickListener {
    public final int kind;
    public final Action2 action;

    public final ObjectRef selection;
    public final Object value;
    public final ObjectRef refresh;

    public ChipClickListener(int kind, Action2 action) {
        this.kind = kind;
        this.action = action;
        this.selection = null;
        this.value = null;
        this.refresh = null;
    }

    public ChipClickListener(ObjectRef selection, Object value, ObjectRef refresh, int kind) {
        this.kind = kind;
        this.action = null;
        this.selection = selection;
        this.value = value;
        this.refresh = refresh;
    }

    @Override
    public void onClick(View view) {
        if (selection != null) {
            selection.element = value;
            ((Action2) refresh.element).invoke();
            return;
        }
        action.invoke();
    }
}
