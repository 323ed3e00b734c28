package unnamed;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/** Action sheets: a bottom sheet listing ActionSheetItems; tapping a row closes the sheet and runs its action. */
public final class BottomSheets {
    private BottomSheets() {
    }

    /** Shows the items under an optional title (UiCallback 1: drag handle, title, item rows). */
    public static BottomSheetDialog show(Activity activity, List items, String title) {
        return showSimple(activity, new UiCallback(1, title, items));
    }

    public static BottomSheetDialog showList(Activity activity, List items, String title) {
        return show(activity, items, title);
    }

    /**
     * A sheet whose content the caller builds: content gets (container, {@link BottomSheetHost}).
     * The contents draw light text, so the container takes the dark sheet colour (as PostingBottomSheet).
     */
    public static BottomSheetDialog showSimple(Activity activity, Function2 content) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        container.setBackgroundColor(activity.getColor(com.dranotix.meetup.R.color.ds_bg_elevated_1));
        content.invoke(container, new BottomSheetHost(dialog));
        dialog.setContentView(container);
        dialog.show();
        return dialog;
    }
}
