package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One gift lane of a Live's gift overlay: the gift's emoji in a ring, who sent what, and a combo
 * count that grows while the same sender repeats the gift.
 */
public final class OverlayView extends LinearLayout {
    /** Sender and gift, so repeats of a combo gift land on this lane. */
    public final String key;
    public final PromoData item;
    /** The emoji's ring, bumped on each combo hit. */
    public final TextView ringView;
    public final TextView textView;
    /** The "×n" count, bumped on each combo hit. */
    public final TextView labelView;
    public int count;
    /** Uptime at which the lane leaves. */
    public long expiresAt;

    public OverlayView(Context context, PromoData item) {
        super(context);
        this.item = item;
        this.key = CloudApi.pairKey(item);
        this.count = Math.max(1, item.level);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = DisplayUtils.dpToPx(context, 4);
        setPadding(p, p, DisplayUtils.dpToPx(context, 12), p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(DisplayUtils.dpToPx(context, 22));
        setBackground(bg);

        ringView = new TextView(context);
        ringView.setText(item.gift.emoji);
        ringView.setTextSize(20);
        ringView.setGravity(Gravity.CENTER);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(0x33FFFFFF);
        ring.setStroke(DisplayUtils.dpToPx(context, 2), item.gift.color);
        ringView.setBackground(ring);
        int ringPx = DisplayUtils.dpToPx(context, 36);
        addView(ringView, new LayoutParams(ringPx, ringPx));

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12.5f);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxWidth(DisplayUtils.dpToPx(context, 190));
        String who = item.caller != null ? item.caller.displayName() : "Someone";
        textView.setText(who + "\nsent " + item.gift.name);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.leftMargin = DisplayUtils.dpToPx(context, 8);
        addView(textView, tp);

        labelView = new TextView(context);
        labelView.setTextColor(0xFFFFD54F);
        labelView.setTextSize(18);
        labelView.setTypeface(FontDefaults.bold);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DisplayUtils.dpToPx(context, 8);
        addView(labelView, lp);
        refresh();
    }

    /** Shows the current count; a single gift shows none. */
    public final void refresh() {
        labelView.setText(count > 1 ? "\u00d7" + count : "");
    }
}
