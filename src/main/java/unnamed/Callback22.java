package unnamed;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;

/**
 * Pull-to-refresh listener; kind selects the screen.
 * Kind 11: the launcher's web app (layout = its SwipeRefreshLayout, owner = MainActivity) reloads
 * the page; the spinner stops when the page finishes.
 * Kind 8: Find People (layout = owner's SwipeRefreshLayout) reloads its contact rows.
 */
public final class Callback22 implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public Callback22(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 11: {
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) first;
                WebView webView = ((MainActivity) second).webView;
                if (webView == null) {
                    swipe.setRefreshing(false);
                } else {
                    webView.reload();
                }
                return;
            }
            case 8: {
                FindPeopleActivity activity = (FindPeopleActivity) first;
                activity.requestContacts();
                ((SwipeRefreshLayout) second).setRefreshing(false);
                return;
            }
            default:
                throw new IllegalStateException("Callback22 kind " + kind + " is not served");
        }
    }
}
