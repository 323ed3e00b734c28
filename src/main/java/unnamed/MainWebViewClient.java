/*
 * Connects a WebView's page events to the main activity. A page start captures a freeze frame. A
 * page finish stops the pull-to-refresh spinner, dismisses the splash, hides the freeze frame and
 * refreshes app shortcuts. A main-frame load error shows an error panel worded for offline or
 * generic failure. Link clicks go through shouldOverrideUrlLoading, which maps trusted paths to
 * native screens. Several handlers read the activity's swipe layout and error views, so these must
 * be set before loading starts, or the handler calls throwUninitialized.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;

import java.util.Iterator;
import java.util.Locale;

public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;
    public MainWebViewClient(final MainActivity activity) {
        this.activity = activity;
    }
    public final void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
        // The getClass calls act as null checks: a null argument throws NullPointerException
        // before the activity is touched.
        webView.getClass();
        url.getClass();
        this.activity.captureFreezeFrame();
    }
    public final void onPageFinished(final WebView webView, final String url) {
        webView.getClass();
        url.getClass();
        final SwipeRefreshLayout swipeRefresh = this.activity.swipeRefresh;
        if (swipeRefresh == null) {
            // An unset swipe layout is reported through throwUninitialized instead of stopping the
            // spinner.
            Intrinsics.throwUninitialized("swipe");
            throw null;
        }
        // Clears the refresh spinner whether the load came from a pull or from a link.
        swipeRefresh.setRefreshing(false);
        this.activity.dismissSplash();
        this.activity.hideFreezeFrame();
        ShortcutManagerHelper.updateShortcuts(this.activity.getApplicationContext());
    }
    public final void doUpdateVisitedHistory(final WebView webView, final String url, final boolean isReload) {
        webView.getClass();
        url.getClass();
        final SwipeRefreshLayout swipeRefresh = this.activity.swipeRefresh;
        if (swipeRefresh == null) {
            Intrinsics.throwUninitialized("swipe");
            throw null;
        }
        // Pull-to-refresh is off while the URL contains the clips path string and on for every
        // other URL. This runs on each history update, so it also follows in-page navigation.
        swipeRefresh.setEnabled((!Strings.contains(url, "/meetup/clips", false)));
    }
    // Non-web schemes and untrusted hosts are handed to the system; trusted hosts may open native screens.
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        webView.getClass();
        webResourceRequest.getClass();
        final Uri url = webResourceRequest.getUrl();
        if (!(Intrinsics.areEqual(url.getScheme(), "http") || Intrinsics.areEqual(url.getScheme(), "https"))) {
            // The return in finally overrides any exception from startActivity, such as no app
            // being able to handle the link, so the WebView reports the URL as handled and does
            // not load it.
            try {
                final MainActivity activity = this.activity;
                final Intent intent = new Intent("android.intent.action.VIEW", url);
                activity.startActivity(intent);
                return true;
            }
            finally {
                return true;
            }
        }
        String host;
        // A URL with no host is compared as an empty string.
        if ((host = url.getHost()) == null) {
            host = "";
        }
        // Locale.ROOT keeps lower-casing independent of the device language, so hosts compare the
        // same way on every device.
        final String lowerCase = host.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        final Iterator<?> iterator = ((Iterable<?>)MainActivity.trustedHosts()).iterator();
        while (true) {
            while (iterator.hasNext()) {
                final String trustedHost = (String)iterator.next();
                // A host matches a trusted entry exactly or as a subdomain: with the entry
                // example.com, m.example.com matches through the dot suffix, but myexample.com
                // does not.
                if (lowerCase.equals(trustedHost) || StringUtil.endsWith(lowerCase, "." + trustedHost, false)) {
                    // Paths are tested in this order and the first match wins, so a path accepted
                    // by two tests opens the earlier screen.
                    if (MainActivity.isChatPath(url.getPath())) {
                        this.activity.showChat();
                        return true;
                    }
                    if (MainActivity.isMeetupHome(url.getPath())) {
                        this.activity.showBrowseScreen(false);
                        return true;
                    }
                    if (MainActivity.isClipsPath(url.getPath())) {
                        // Clips open as a separate immersive activity, started with an empty item
                        // list, instead of inside this WebView.
                        final ClipsState clipsArguments = new ClipsState(1, null, true);
                        final MainActivity activity4 = this.activity;
                        activity4.startActivity(ShareHelper.buildImmersiveIntent(activity4, EmptyList.INSTANCE, 0, clipsArguments, "Clips", R.drawable.ic_film, "meetup", true, 256));
                        return true;
                    }
                    if (MainActivity.isSettingsPath(url.getPath())) {
                        final MainActivity activity5 = this.activity;
                        activity5.openSettings();
                        return true;
                    }
                    if (MainActivity.isNotificationsPath(url.getPath())) {
                        final MainActivity activity6 = this.activity;
                        activity6.openNotifications();
                        return true;
                    }
                    if (MainActivity.isSearchPath(url.getPath())) {
                        final MainActivity activity7 = this.activity;
                        activity7.openSearch();
                        return true;
                    }
                    if (MainActivity.isProfilePath(url.getPath())) {
                        final MainActivity activity8 = this.activity;
                        activity8.openProfile(url);
                        return true;
                    }
                    if (MainActivity.isMediaUrl(url)) {
                        final MainActivity activity9 = this.activity;
                        activity9.openMedia(url);
                        return true;
                    }
                    // Remaining paths get a last chance through handleNativePath, and returning
                    // false lets the WebView load the page itself.
                    if (this.activity.handleNativePath(url.getPath())) {
                        return true;
                    }
                    return false;
                }
            }
            // Reached only when no trusted entry matched the host; as above, the finally return
            // swallows any launch failure.
            try {
                final MainActivity activity10 = this.activity;
                final Intent intent2 = new Intent("android.intent.action.VIEW", url);
                activity10.startActivity(intent2);
                return true;
            }
            finally {
                return true;
            }
        }
    }
    public final void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
        webView.getClass();
        webResourceRequest.getClass();
        webResourceError.getClass();
        // Failures of images, scripts and other sub-resources are ignored, so one broken asset
        // does not replace the page with the error panel.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        this.activity.lastFailedUrl = webResourceRequest.getUrl().toString();
        this.activity.dismissSplash();
        this.activity.hideFreezeFrame();
        final SwipeRefreshLayout swipeRefresh = this.activity.swipeRefresh;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            final MainActivity activity = this.activity;
            // Holds whether a network is active, or a Failure if the lookup threw.
            Object connected;
            try {
                final Object systemService = activity.getSystemService("connectivity");
                systemService.getClass();
                final ConnectivityManager connectivityManager = (ConnectivityManager)systemService;
                final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                connected = networkCapabilities != null;
            }
            catch (Throwable t) {
                connected = new Failure(t);
            }
            final Boolean fallback = false;
            // A Failure counts as not connected, as do null capabilities when no network is
            // active; both pick the offline title and message, and only non-null capabilities pick
            // the generic ones.
            final boolean isConnected = (Boolean)(connected instanceof Failure ? fallback : connected);
            final TextView errorTitle = this.activity.errorTitle;
            if (errorTitle == null) {
                Intrinsics.throwUninitialized("errorTitle");
                throw null;
            }
            int n;
            if (!isConnected) {
                n = R.string.err_offline_title;
            }
            else {
                n = R.string.err_generic_title;
            }
            errorTitle.setText(this.activity.getString(n));
            final TextView errorMsg = this.activity.errorMsg;
            if (errorMsg == null) {
                Intrinsics.throwUninitialized("errorMsg");
                throw null;
            }
            int n2;
            if (!isConnected) {
                n2 = R.string.err_offline_msg;
            }
            else {
                n2 = R.string.err_generic_msg;
            }
            errorMsg.setText(this.activity.getString(n2));
            final View errorView = this.activity.errorView;
            // The panel is made visible only after both texts are set, so it appears already
            // worded for this failure.
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitialized("errorView");
            throw null;
        }
        else {
            Intrinsics.throwUninitialized("swipe");
            throw null;
        }
    }
}
