package unnamed;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import com.dranotix.dranotix.MainActivity;

/**
 * Back handling chosen by kind: 0 closes the chat inbox search, 3 is the main screen's back
 * (web history first, then back to the feed, then out), 4 closes the Browse search.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    /** Kind 3: the main screen's back, always enabled. */
    public BackPressedCallback(MainActivity activity, int kind) {
        super(true);
        this.kind = kind;
        this.owner = activity;
    }

    /** Kinds 0 and 4: enabled by the screen while its search is open. */
    public BackPressedCallback(int kind, Object owner) {
        super(false);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((ChatInboxFragment) this.owner).clearSearch();
                return;
            case 4:
                ((MeetupBrowseFragment) this.owner).closeSearch();
                return;
            default: {
                MainActivity activity = (MainActivity) this.owner;
                WebView webView = activity.webView;
                if (activity.currentScreen == NavTab.WEB) {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        return;
                    }
                } else if (activity.currentScreen != NavTab.NATIVE_FEED) {
                    activity.showFeed();
                    return;
                }
                // Nothing left to go back to: the default back closes the screen.
                setEnabled(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        }
    }
}
