package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dranotix.meetup.R;

/** Builds the feed's Live tab: a pill reading "● Live", with the number of Lives on now after it. */
public final class NavIconFactory {
    /** The red of the live dot. */
    public static final int LIVE_RED = Color.rgb(0xE5, 0x39, 0x35);

    private NavIconFactory() {
    }

    /**
     * The tab's view. A count above 0 is shown after the label ("● Live · 3"); active styles the
     * pill as the chosen tab (gradient, white text), otherwise it takes the inactive look.
     */
    public static View create(Context context, Integer count, boolean active) {
        SpannableStringBuilder text = new SpannableStringBuilder("\u25CF Live");
        text.setSpan(new ForegroundColorSpan(LIVE_RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (count != null && count.intValue() > 0) {
            text.append(" \u00b7 ").append(String.valueOf(count.intValue()));
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        if (active) {
            view.setBackgroundResource(R.drawable.bg_pill_gradient);
            view.setTextColor(context.getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.bg_pill_inactive);
            view.setTextColor(context.getColor(R.color.feed_text_secondary));
        }
        return view;
    }
}
