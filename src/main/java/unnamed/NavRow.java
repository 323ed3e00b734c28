package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the bottom navigation: its tag and its views.
 */
public final class NavRow {
    public final String tag;
    public final LinearLayout container;
    public final View underline;
    public final ImageView icon;
    public final TextView label;

    public NavRow(String tag, LinearLayout container, View underline, ImageView icon, TextView label) {
        this.tag = tag;
        this.container = container;
        this.underline = underline;
        this.icon = icon;
        this.label = label;
    }
}
