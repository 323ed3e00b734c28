package unnamed;

import android.view.MenuInflater;
import android.view.View;

/**
 * An action mode: a contextual bar with a title, a subtitle or a custom view and a menu, shown
 * until the mode is finished.
 */
public abstract class ActionModeBase {
    /** Whether the title may be left out when the bar is short of space. */
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Item getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    /** Prepares the menu again. */
    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTitleOptionalHint(boolean optional) {
        this.titleOptionalHint = optional;
    }
}
