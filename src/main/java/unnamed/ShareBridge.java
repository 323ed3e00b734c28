package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;

/**
 * JavaScript bridge for the share sheet: an http(s) link passed from the page
 * is handed to the system {@link Intent#ACTION_SEND} chooser.
 *
 * <p>The {@link JavascriptInterface} annotation is required; without it the
 * method is invisible to JS.
 */
public final class ShareBridge {
    public final MainActivity activity;

    public ShareBridge(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void share(String url) {
        // Anything not starting with "http" is ignored without feedback.
        if (!StringMatcher.startsWith(url, "http", false)) return;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, url);
        Context context = activity;
        // JavaScript calls arrive on the WebView's bridge thread. Catching Throwable keeps a
        // failed launch from escaping back into the page.
        try {
            context.startActivity(Intent.createChooser(send, context.getString(R.string.share_title)));
        } catch (Throwable ignored) {
            // No-op if no app on device handles the share intent.
        }
    }
}
