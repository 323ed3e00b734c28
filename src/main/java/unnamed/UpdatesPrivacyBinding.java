/*
 * Holds the root layout and the summary text view of an updates privacy item, each set once
 * through the constructor.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of item_updates_privacy. */
public final class UpdatesPrivacyBinding {
    public final LinearLayout root;
    public final TextView summary;

    public UpdatesPrivacyBinding(LinearLayout root, TextView summary) {
        this.root = root;
        this.summary = summary;
    }
}
