package unnamed;

import android.view.View;

/**
 * A find-people row's tap (kind 0, the whole row) or its action button's (kind 1): both run the
 * row's action, and only while the row is enabled.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final boolean enabled;
    public final Action2 onTap;
    public final int kind;

    public ActionClickHandler(boolean enabled, Action2 onTap, int kind) {
        this.enabled = enabled;
        this.onTap = onTap;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.enabled) {
            this.onTap.invoke();
        }
    }
}
