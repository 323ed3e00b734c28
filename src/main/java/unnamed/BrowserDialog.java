package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

/**
 * The in-app browser: a full-screen dialog showing the page named by the "url" argument (an ad's
 * landing page when "isAd" is true, else a link from a post or chat). Links open in the same view;
 * a download goes to another app and closes the dialog (DownloadStarter 0).
 */
public class BrowserDialog extends DialogFragment {
    public BrowserDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadStarter(0, this));
        CookieManager.getInstance().setAcceptCookie(true);
        String url = requireArguments().getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 is MATCH_PARENT for both sides.
            window.setLayout(-1, -1);
        }
    }

    /** Starts the intent from the dialog's activity. */
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /** Closes the dialog. */
    public void dismissDialog(boolean allowStateLoss, boolean fromUser) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
