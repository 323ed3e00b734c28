package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

/**
 * Views of view_bday_strip: a title over a horizontal list of today's birthdays.
 */
public class BirthdayStripBinding {
    public final LinearLayout container;
    public final TextView title;
    public final RecyclerView recyclerView;

    /** Builder role: which record this builder fills (14: timing summary); 0 for the view role. */
    public final int kind;
    /** Timing summary (kind 14): how many values were summarised. */
    public int count;
    /** Timing summary (kind 14): the key the values were collected under. */
    public Object metadata;
    /** Timing summary (kind 14): the figures (mean, percentiles). */
    public Object stats;
    /** Segmenter creation (kind 21): the options the segmenter was made with. */
    public Object options;
    /** Inference-stats record (FetchParams): the log event key, the event count and the duration stats. */
    public Object faceKey;
    public Object limit;
    public Object cursor;

    public BirthdayStripBinding(LinearLayout container, TextView title, RecyclerView recyclerView) {
        this.container = container;
        this.title = title;
        this.recyclerView = recyclerView;
        this.kind = 0;
    }

    /**
     * Builder role: an empty builder of the record named by kind; it holds no views. The flag is
     * unused.
     */
    public BirthdayStripBinding(int kind, boolean flag) {
        this.container = null;
        this.title = null;
        this.recyclerView = null;
        this.kind = kind;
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
