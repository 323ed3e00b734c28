package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dranotix.dranotix.sella.SellaSafetyTipsActivity;

/** Builds the rows of the Sella safety tips screen: a bullet with an optional bold title. */
public final class TipRowFactory {
    public final SellaSafetyTipsActivity activity;

    public TipRowFactory(SellaSafetyTipsActivity activity) {
        this.activity = activity;
    }

    /** One tip: "• title" in bold (when given) above its body text. */
    public View makeRow(String title, String body) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(0, activity.dp(4), 0, activity.dp(4));
        if (title != null) {
            row.addView(activity.makeText("\u2022 " + title, 14.0f, activity.headingColor, true));
        }
        TextView bodyView = activity.makeText(title == null ? "\u2022 " + body : body, 14.0f, activity.getBodyColor(), false);
        row.addView(bodyView);
        return row;
    }
}
