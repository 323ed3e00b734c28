package com.dranotix.dranotix.live;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.BaseActivity;
import unnamed.CallbackAdapter2;
import unnamed.ClickHandler2;
import unnamed.Dimens;
import unnamed.FontDefaults;
import unnamed.InsetsPaddingListener;
import unnamed.PriceFormatter;

/**
 * The host's Live earnings: held, available and paid amounts, how the share works, and recent
 * gifts. Pull down to reload; the content is built by MultiActionCallback kind 19.
 */
public final class LiveEarningsActivity extends BaseActivity {
    /** Markers the callers read before acting on this screen; they carry no value. */
    public static final int DEFAULT_VALUE = 0;
    public static final int LOAD_MARKER = 0;
    public static final int REQUEST_CODE = 0;

    /** Secondary text colour. */
    public final int mutedTextColor = 0xA6FFFFFF;
    public SwipeRefreshLayout refreshLayout;
    public ViewGroup contentLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = LiveTopBar.screen(this, "Live earnings", FontDefaults.bold, new ClickHandler2(15, this));

        refreshLayout = new SwipeRefreshLayout(this);
        ScrollView scroll = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int cp = Dimens.dpToPx(this, 16);
        content.setPadding(cp, Dimens.dpToPx(this, 4), cp, cp);
        contentLayout = content;
        scroll.addView(content);
        refreshLayout.addView(scroll);
        refreshLayout.setOnRefreshListener(new CallbackAdapter2(0, this));
        screen.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
        ViewCompat.setOnApplyWindowInsetsListener(screen, new InsetsPaddingListener(screen, 1));

        refreshLayout.setRefreshing(true);
        load();
    }

    /** Fetches the earnings; the answer fills the content. */
    public final void load() {
        new CallbackAdapter2(0, this).onRefresh();
    }

    /** A text line of the content. typeface may be null for the default. */
    public final TextView createTextView(String text, float sizeSp, int color, Typeface typeface) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextSize(sizeSp);
        t.setTextColor(color);
        if (typeface != null) {
            t.setTypeface(typeface);
        }
        return t;
    }

    /** Full-width layout params with a top margin in dp. */
    public final LinearLayout.LayoutParams createTopMarginParams(int topDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = Dimens.dpToPx(this, topDp);
        return lp;
    }

    /** One amount of the summary card: the amount over its label; the highlighted one in green. */
    public final LinearLayout createStatColumn(String label, long cents, boolean highlight) {
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.addView(createTextView(PriceFormatter.formatPrice(cents), 18f, highlight ? 0xFF34C759 : Color.WHITE, FontDefaults.bold));
        column.addView(createTextView(label, 12f, mutedTextColor, null));
        return column;
    }
}
