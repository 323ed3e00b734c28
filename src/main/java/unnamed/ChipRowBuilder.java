/*
 * Rebuilds a row of equal-width text chips, one for each string in items, every time invoke runs.
 * The chip whose index equals filterState.value gets the highlighted text, fill and stroke
 * colours, and the others get the plain ones. Each chip's click handler receives the same
 * filterState object along with that chip's index, the select listener, the tag style, the colours
 * and the label. This lets the handler change the selection that this row reads.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

// UI helper for chip row
public final class ChipRowBuilder implements Action2 {
    public final LinearLayout container;
    public final ArrayList items;
    public final Activity activity;
    public final IntHolder filterState;
    public final DimensionResolver dimens;
    public final ResultCallback9 selectListener;
    public final ValueHolder tagStyle;
    public final ProjectSpec tagColors;
    public final TextView selectedLabel;

    public ChipRowBuilder(LinearLayout container, ArrayList items, Activity activity,
                            IntHolder filterState, DimensionResolver dimens, ResultCallback9 selectListener, ValueHolder tagStyle,
                            ProjectSpec tagColors, TextView postTypeLabel) {
        this.container = container;
        this.items = items;
        this.activity = activity;
        this.filterState = filterState;
        this.dimens = dimens;
        this.selectListener = selectListener;
        this.tagStyle = tagStyle;
        this.tagColors = tagColors;
        this.selectedLabel = postTypeLabel;
    }

    @Override
    public final Object invoke() {
        // Clearing first makes repeated calls replace the chips instead of adding a second set.
        container.removeAllViews();
        ArrayList items = this.items;
        int size = items.size();
        int pos = 0;
        int idx = 0;
        while (pos < size) {
            Object item = items.get(pos);
            pos++;
            // i is the next index. idx stays the current chip's index for the whole loop body and
            // is advanced only at the end.
            int i = idx + 1;
            // A negative idx means the counter wrapped past Integer.MAX_VALUE, and this branch
            // never falls through into the chip code.
            if (idx < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            // Each item is cast to String, so a non-String entry fails here with a
            // ClassCastException.
            String str = (String) item;
            TextView selected = new TextView(activity);
            selected.setText(str);
            selected.setTextSize(10F);
            selected.setTypeface(FontDefaults.bold);
            selected.setGravity(Gravity.CENTER);
            IntHolder state = filterState;
            int selectedVal = state.value;
            // For example, with filterState.value 1 and three items, only the second chip gets the
            // highlighted text, fill and stroke colours.
            selected.setTextColor(selectedVal == idx ? -53871 : -1);
            DimensionResolver dims = dimens;
            // Horizontal padding uses dimens.resolve(2) and vertical padding uses
            // dimens.resolve(7), each unboxed from a Number.
            selected.setPadding(((Number) dims.resolve(2)).intValue(), ((Number) dims.resolve(7)).intValue(),
                    ((Number) dims.resolve(2)).intValue(), ((Number) dims.resolve(7)).intValue());
            selected.setMaxLines(1);
            GradientDrawable tagDrawable = new GradientDrawable();
            tagDrawable.setColor(state.value == idx ? 872361361 : 352321535);
            tagDrawable.setCornerRadius(((Number) dims.resolve(12)).intValue());
            tagDrawable.setStroke(((Number) dims.resolve(1)).intValue(), state.value == idx ? -53871 : 452984831);
            selected.setBackground(tagDrawable);
            // The handler shares filterState with this row and knows this chip's index, so a click
            // can move the highlight.
            selected.setOnClickListener(
                    new ClickHandler(state, idx, selectListener, tagStyle, tagColors, selectedLabel, 0));
            // Width 0 with weight 1 splits the row equally among the chips, and height -2 wraps
            // the content.
            LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(0, -2, 1.0F);
            // Only chips after the first get a left margin, so the gap falls between chips and
            // never before the first one.
            wrap.setMargins(idx == 0 ? 0 : ((Number) dims.resolve(6)).intValue(), 0, 0, 0);
            container.addView(selected, wrap);
            idx = i;
        }

        return KotlinUnit.INSTANCE;
    }
}
