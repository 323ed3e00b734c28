package unnamed;

import android.view.View;
import android.widget.EditText;

/** One poll option on the compose screen: its row (removed as a whole) and its text field. */
public final class PollOptionRow {
    public final View view;
    public final EditText input;

    public PollOptionRow(View view, EditText input) {
        this.view = view;
        this.input = input;
    }
}
