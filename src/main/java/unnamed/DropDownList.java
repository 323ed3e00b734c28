package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list shown inside a drop-down popup; its selector can be hidden while the user types. */
public class DropDownList extends ListView {
    public boolean listSelectionHidden;

    public DropDownList(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Hides or shows the list's selection highlight. */
    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    /** A hidden selection draws as in touch mode, so no row is highlighted. */
    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }
}
