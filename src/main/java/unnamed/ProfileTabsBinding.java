package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** The row of post tabs (Posts, Mind, Saved, Reposts, Tags); ProfileTabsBinder fills it. */
public final class ProfileTabsBinding {
    public final LinearLayout root;

    public ProfileTabsBinding(LinearLayout root) {
        this.root = root;
    }

    /** Binds the tabs row; the view is the row itself. */
    public static ProfileTabsBinding bind(View view) {
        return new ProfileTabsBinding((LinearLayout) view);
    }
}
