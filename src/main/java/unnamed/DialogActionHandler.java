/*
 * One class serves two callbacks, and the constructor picks which one through mode. Mode 0 turns
 * per-file download progress into an overall fraction and a status line for a UiActionHandler.
 * Mode 1 fills a dialog layout with a title and one option row per list item, marking the selected
 * row. The shared Object fields hold different types in each mode, so each branch casts them back.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class DialogActionHandler implements BiCallback, ApiCallback {
    public final int mode;
    /**
     * Holds a UiActionHandler in mode 0 and a BaseActivity in mode 1.
     */
    public final Object target;
    public final int              selectedIndex;
    /**
     * Holds a FileSaveRequest in mode 0 and the list of option labels in mode 1.
     */
    public final Object           items;
    public final String            label;
    /**
     * Holds a Context for size formatting in mode 0 and the ResultCallback9 handed to every option
     * in mode 1.
     */
    public final Object context;

    public DialogActionHandler(
            UiActionHandler uiActionHandler,
            int             i,
            FileSaveRequest    query,
            String          str,
            Context appContext
    ) {
        this.mode = 0;
        this.target = uiActionHandler;
        this.selectedIndex = i;
        this.items = query;
        this.label = str;
        this.context = appContext;
    }

    public DialogActionHandler(BaseActivity activity, String str, List listItems, int i, ResultCallback9 callback) {
        this.mode = 1;
        this.target = activity;
        this.label = str;
        this.items = listItems;
        this.selectedIndex = i;
        this.context = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                long longValue = ((Long) obj2).longValue();
                UiActionHandler uiActionHandler = (UiActionHandler) this.target;
                int i = this.selectedIndex;
                FileSaveRequest query = (FileSaveRequest) this.items;
                // Overall progress counts the files before this one plus the current file's
                // fraction: file index 1 at 0.5 of 4 files gives (1 + 0.5) / 4 = 0.375.
                float size = (i + floatValue) / query.files.size();
                // The percentage covers the current file only and is truncated, so 0.456 shows as
                // 45.
                StringBuilder text = new StringBuilder(BooleanHashUtils.concat("Downloading ", this.label, "  ·  ", (int) (floatValue * 100), "%  ·  "));
                text.append(Formatter.formatShortFileSize((Context) this.context, longValue));
                uiActionHandler.invoke(size, text.toString());
                return KotlinUnit.INSTANCE;
            default:
                LinearLayout linearLayout = (LinearLayout) obj;
                DialogHandle dismissAction = (DialogHandle) obj2;
                linearLayout.getClass();
                dismissAction.getClass();
                BaseActivity activity = (BaseActivity) this.target;
                DialogBuilder builder = new DialogBuilder(activity);
                TextView titleView = builder.createTitle(this.label);
                titleView.setPadding(0, 0, 0, Dimens.dp(activity, 10));
                linearLayout.addView(titleView);
                int index = 0;
                for (Object obj3 : (List) this.items) {
                    int next = index + 1;
                    // The index counter can only turn negative after more than Integer.MAX_VALUE
                    // items.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    // An option is marked chosen when its position equals selectedIndex. Its
                    // IndexedAction carries the dismiss handle, the callback and that position.
                    linearLayout.addView(builder.createOption((String) obj3, index == this.selectedIndex, new IndexedAction(dismissAction, (ResultCallback9) this.context, index, 3)));
                    index = next;
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
