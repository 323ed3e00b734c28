package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * The small pills on live cards.
 */
public final class LiveBadges {
    private LiveBadges() {
    }

    /**
     * A pill reading text ("LIVE" when null): red while the stream is live, dark and see-through
     * once it is not.
     */
    public static TextView create(Context context, String text, boolean live) {
        TextView pill = new TextView(context);
        pill.setText(text != null ? text : "LIVE");
        pill.setTextColor(-1);
        pill.setTextSize(10f);
        pill.setTypeface(FontDefaults.bold);
        int h = Dimens.dpToPx(context, 7);
        int v = Dimens.dpToPx(context, 3);
        pill.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(live ? 0xFFE53935 : 0x99000000);
        background.setCornerRadius(Dimens.dpToPx(context, 20));
        pill.setBackground(background);
        return pill;
    }
}
