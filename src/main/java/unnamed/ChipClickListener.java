package unnamed;

import android.view.View;

/** A tool or icon button of the video screens: a click runs the button's action. */
public final class ChipClickListener implements View.OnClickListener {
    public final int kind;
    public final Action2 action;

    public ChipClickListener(int kind, Action2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
