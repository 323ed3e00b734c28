package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/** Action sheets: a bottom sheet listing ActionSheetItems; tapping a row closes the sheet and runs its action. */
public final class BottomSheets {
    private BottomSheets() {
    }

    /** Shows the items under an optional title; destructive items are drawn in red. */
    public static BottomSheetDialog show(Activity activity, List items, String title) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(activity, 16);
        column.setPadding(0, dp(activity, 8), 0, dp(activity, 8));
        if (title != null) {
            TextView header = new TextView(activity);
            header.setText(title);
            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            header.setTextColor(Color.GRAY);
            header.setPadding(pad, pad / 2, pad, pad / 2);
            column.addView(header);
        }
        for (Object o : items) {
            ActionSheetItem item = (ActionSheetItem) o;
            TextView row = new TextView(activity);
            row.setText(item.label);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            row.setTextColor(item.destructive ? Color.rgb(0xD3, 0x2F, 0x2F) : Color.rgb(0x21, 0x21, 0x21));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(dp(activity, 52));
            row.setPadding(pad, 0, pad, 0);
            if (item.iconRes != 0) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                row.setCompoundDrawablePadding(pad);
            }
            row.setOnClickListener((View v) -> {
                dialog.dismiss();
                item.action.invoke();
            });
            column.addView(row);
        }
        dialog.setContentView(column);
        dialog.show();
        return dialog;
    }

    public static BottomSheetDialog showList(Activity activity, List items, String title) {
        return show(activity, items, title);
    }

    /** A sheet whose content the caller builds: content gets (container, {@link BottomSheetHost}). */
    public static BottomSheetDialog showSimple(Activity activity, Function2 content) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        content.invoke(container, new BottomSheetHost(dialog));
        dialog.setContentView(container);
        dialog.show();
        return dialog;
    }

    private static int dp(Activity activity, int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
