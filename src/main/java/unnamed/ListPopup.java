package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

/** A popup window that shows a drop-down list of choices. */
public class ListPopup {
    public final PopupWindow window;
    public final DropDownList dropDownList;
    /** The list the popup shows (the same view as dropDownList). */
    public final DropDownList listView;

    public ListPopup(Context context) {
        this.window = new PopupWindow(context);
        this.dropDownList = new DropDownList(context);
        this.listView = this.dropDownList;
        this.window.setContentView(this.dropDownList);
    }

    /** Closes the popup. */
    public void dismiss() {
        this.window.dismiss();
    }
}
