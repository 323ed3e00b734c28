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
public final class Callback22 implements SwipeRefreshLayout.OnRefreshListener, Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public Callback22(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 27: a controller's new media item. first (a Resolver3) sets it on the session's player,
     * then second (a Resolver3) prepares the player; answers success.
     */
    @Override
    public Object resolve(MediaSessionImpl session, ControllerInfo controller, int seq) {
        ((Resolver3) first).accept(session.event);
        ((Resolver3) second).accept(session.event);
        return new ImmediateFuture(new ErrorCode(0));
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
