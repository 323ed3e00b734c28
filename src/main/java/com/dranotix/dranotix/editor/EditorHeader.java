package com.dranotix.dranotix.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The dark page and the header row of the editor's collage and drafts screens, built in code. */
final class EditorHeader {
    private EditorHeader() {
    }

    /** The page: a dark vertical column fitted inside the system bars. */
    static LinearLayout page(Context ctx) {
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(-16054763);
        root.setFitsSystemWindows(true);
        return root;
    }

    /**
     * The 56 dp header: a text button at the start ({@code left}, answered by {@code onLeft}) and
     * the bold title in the middle.
     */
    static FrameLayout header(Context ctx, String left, View.OnClickListener onLeft, String titleText) {
        FrameLayout header = new FrameLayout(ctx);
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(ctx, 56)));
        TextView button = new TextView(ctx);
        button.setText(left);
        button.setTextColor(-1);
        button.setTextSize(15.0f);
        button.setPadding(dpToPx(ctx, 16), dpToPx(ctx, 12), dpToPx(ctx, 16), dpToPx(ctx, 12));
        button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.START));
        button.setOnClickListener(onLeft);
        header.addView(button);
        TextView title = new TextView(ctx);
        title.setText(titleText);
        title.setTextColor(-1);
        title.setTextSize(16.0f);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        header.addView(title);
        return header;
    }

    /** dp in whole pixels, cut down as the editor screens' own dpToPx does. */
    private static int dpToPx(Context ctx, int dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density);
    }
}
