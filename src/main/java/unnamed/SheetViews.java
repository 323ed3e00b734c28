package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the new-call sheet (view_new_call_sheet), looked up once when it is built. */
public final class SheetViews {
    public final Object root;
    public final Object emptyView;
    public final Object list;
    public final Object input;
    /** The section label above the list ("Frequently messaged"). */
    public final Object titleView;
    public final Object sheetTitle;

    public SheetViews(LinearLayout root, TextView emptyView, RecyclerView list, EditText input, TextView titleView, TextView sheetTitle) {
        this.root = root;
        this.emptyView = emptyView;
        this.list = list;
        this.input = input;
        this.titleView = titleView;
        this.sheetTitle = sheetTitle;
    }
}
