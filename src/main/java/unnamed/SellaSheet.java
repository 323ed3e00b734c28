package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A Sella bottom sheet of one choice: the spec's title over its names, the current one ticked.
 * Tapping a name hands its position to the spec's callback and closes the sheet.
 */
public final class SellaSheet extends BottomSheetDialogFragment {
    /** What to show; set before show. */
    public ChoiceSheetSpec spec;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (spec == null) {
            // Recreated after the process was dropped: the choice it was opened for is gone.
            dismissAllowingStateLoss();
            return new View(inflater.getContext());
        }
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, pad / 2, 0, pad);
        TextView title = new TextView(inflater.getContext());
        title.setText(spec.title);
        title.setTextSize(17f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(pad, pad / 2, pad, pad / 2);
        list.addView(title);
        for (int i = 0; i < spec.names.size(); i++) {
            int position = i;
            boolean chosen = i == spec.selectedIndex;
            TextView row = new TextView(inflater.getContext());
            row.setText((chosen ? "\u2713 " : "") + spec.names.get(i));
            row.setTextSize(15f);
            row.setTextColor(chosen ? Color.rgb(255, 45, 85) : Color.DKGRAY);
            row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            row.setOnClickListener(v -> {
                spec.callback.invoke(Integer.valueOf(position));
                dismissAllowingStateLoss();
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }
}
