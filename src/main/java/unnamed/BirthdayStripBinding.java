package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

/**
 * Views of view_bday_strip: a title over a horizontal list of today's birthdays.
 */
public final class BirthdayStripBinding {
    public final LinearLayout container;
    public final TextView title;
    public final RecyclerView recyclerView;

    public BirthdayStripBinding(LinearLayout container, TextView title, RecyclerView recyclerView) {
        this.container = container;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    /** Both views must be there; the first missing one is named in the exception. */
    public static BirthdayStripBinding bind(View root) {
        TextView title = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.bdayStripTitle);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bdayStripTitle));
        }
        RecyclerView list = (RecyclerView) MediaUtils2.findViewByIdRecursive(root, R.id.bdayStripList);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bdayStripList));
        }
        return new BirthdayStripBinding((LinearLayout) root, title, list);
    }
}
