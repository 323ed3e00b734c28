package com.dranotix.dranotix.live;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import unnamed.Dimens;

/** The top of the Live list screens: a dark column whose first row is a close button and the title. */
final class LiveTopBar {
    private LiveTopBar() {
    }

    /**
     * A dark vertical column holding the top bar: the close button (answered by {@code onClose})
     * and the title in 18 sp white, in {@code typeface} when not null.
     */
    static LinearLayout screen(Activity activity, String title, Typeface typeface, View.OnClickListener onClose) {
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(0xFF0D0D14);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int p = Dimens.dpToPx(activity, 12);
        top.setPadding(p, p, p, p);
        ImageView back = new ImageView(activity);
        back.setImageResource(R.drawable.ic_close);
        back.setContentDescription("Close");
        back.setOnClickListener(onClose);
        top.addView(back, new LinearLayout.LayoutParams(Dimens.dpToPx(activity, 32), Dimens.dpToPx(activity, 32)));
        TextView heading = new TextView(activity);
        heading.setText(title);
        heading.setTextSize(18f);
        heading.setTextColor(Color.WHITE);
        if (typeface != null) {
            heading.setTypeface(typeface);
        }
        heading.setPadding(Dimens.dpToPx(activity, 10), 0, 0, 0);
        top.addView(heading);
        screen.addView(top);
        return screen;
    }
}
