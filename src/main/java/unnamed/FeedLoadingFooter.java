/*
 * Inflates the feed's loading-footer layout and wraps its LinearLayout root. attachToRoot is
 * false, so parent only supplies layout params. A null root is logged and create returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranotix.meetup.R;

public final class FeedLoadingFooter {
    public final LinearLayout root;

    public FeedLoadingFooter(LinearLayout root) {
        this.root = root;
    }

    public static FeedLoadingFooter create(LayoutInflater inflater, ViewGroup parent) {
        View mpi = inflater.inflate(R.layout.item_feed_loading_footer, parent, false);
        LinearLayout root = (LinearLayout) mpi;
        if (root != null) {
            return new FeedLoadingFooter(root);
        }
        Logger2.error("rootView");
        return null;
    }
}
