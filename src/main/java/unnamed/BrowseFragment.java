package unnamed;

import android.widget.LinearLayout;

import java.util.List;

/** A list of options in a dialog, one of which is selected. */
public final class BrowseFragment {
    public final List<BrowseOption> options;

    public BrowseFragment(List<BrowseOption> options) {
        this.options = options;
    }

    /**
     * Refills list with one row per option, the selected one (by id) marked; picking a row selects
     * it and refills the list. The action held in onChange, if any, then runs.
     */
    public static void rebuildList(LinearLayout list, DialogBuilder builder, BrowseFragment fragment, ObjectRef selected,
            ObjectRef state, ObjectRef onChange) {
        list.removeAllViews();
        for (BrowseOption option : fragment.options) {
            list.addView(builder.createOption(option.label, option.id.equals(selected.element),
                    new AdjustmentPanelTask(selected, option, list, builder, fragment, state, onChange)));
        }
        if (onChange.element != null) {
            ((Action2) onChange.element).invoke();
        }
    }
}
