package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the analytics card in a chat bubble: title, date, the sections list and footer. */
public final class AnalyticsCardBinding {
    public final LinearLayout root;
    public final TextView date;
    public final TextView footer;
    public final TextView title;
    public final LinearLayout sections;

    public AnalyticsCardBinding(LinearLayout root, TextView date, TextView footer, TextView title, LinearLayout sections) {
        this.root = root;
        this.date = date;
        this.footer = footer;
        this.title = title;
        this.sections = sections;
    }
}
