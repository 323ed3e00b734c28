package com.dranotix.dranotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.Button;

import com.dranotix.meetup.R;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import unnamed.AppBackend;

/** The launcher: splash and first screen from the stand-in backend; the error page and its Retry. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void launcherShowsSplashAndLoadsTheFeedFromTheBackend() throws Exception {
        // Before the window shows: setup()'s idle runs the feed's bottom-nav pulse (Robolectric caps its
        // endless repeat at 2 x 1.9 s), past the splash's 3.4 s minimum.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).create().start().postCreate(null).resume().get();

        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        backend.await(() -> backend.called("GET /meetup/feed/api"));
    }

    @Test
    public void failedMainFrameShowsErrorPageAndRetryReloadsIt() throws Exception {
        String url = AppBackend.url() + "/help";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());

        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, request, error);

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = cm.getNetworkCapabilities(cm.getActiveNetwork()) != null;
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(activity.getString(online ? R.string.err_generic_title : R.string.err_offline_title),
                activity.errorTitle.getText().toString());

        Button retry = findButton(activity.errorView, activity.getString(R.string.retry));
        assertNotNull(retry);
        activity.webView.loadUrl("about:blank");
        retry.performClick();
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
