/*
 * Holds the blocked-handles screen's views. Only inflate builds it, and it sets the layout first,
 * so the lookups find that layout's views.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

/** The views of the blocked-handles screen (activity_blocked_handles). */
public final class BlockedBinding {
    public final View root;
    public final View backButton;
    public final View progress;
    public final TextView emptyView;
    public final RecyclerView list;

    /**
     * Private, so every instance comes from inflate.
     */
    private BlockedBinding(Activity a) {
        root = a.findViewById(R.id.bhRoot);
        backButton = a.findViewById(R.id.bhBack);
        progress = a.findViewById(R.id.bhProgress);
        emptyView = a.findViewById(R.id.bhEmpty);
        list = a.findViewById(R.id.bhList);
    }

    /** Sets the screen's layout on the activity and finds its views. */
    public static BlockedBinding inflate(Activity activity) {
        // This must come before the lookups: until the layout is set, findViewById finds none of
        // these views and returns null.
        activity.setContentView(R.layout.activity_blocked_handles);
        return new BlockedBinding(activity);
    }
}
