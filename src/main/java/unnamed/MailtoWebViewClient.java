/*
 * WebView client for a legal-text dialog. It hides the progress bar when a page finishes loading,
 * sends mailto: and tel: links to another app through an ACTION_VIEW intent, and leaves every
 * other URL to the WebView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

public final class MailtoWebViewClient extends WebViewClient {
    public final LegalWebViewDialogFragment fragment;
    public final ProgressBar progressBar;

    public MailtoWebViewClient(LegalWebViewDialogFragment legalWebViewDialogFragment, ProgressBar progressBar) {
        this.fragment = legalWebViewDialogFragment;
        this.progressBar = progressBar;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        LegalWebViewDialogFragment legalWebViewDialogFragment = this.fragment;
        String scheme = request.getUrl().getScheme();
        // only mail and phone links are handed to another app
        if (!Intrinsics.areEqual(scheme, "mailto") && !Intrinsics.areEqual(scheme, "tel")) {
            // Returning false lets the WebView load the URL itself.
            return false;
        }
        Object result;
        // A failure from startActivity, such as no app to handle the intent, is caught as a
        // Failure and shown as a toast instead of being thrown.
        try {
            legalWebViewDialogFragment.startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));
            result = KotlinUnit.INSTANCE;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (Outcome.exceptionOrNull(result) != null) {
            Toast.makeText(legalWebViewDialogFragment.requireContext(), "No app found to handle that.", Toast.LENGTH_SHORT).show();
        }
        // True is returned even when the launch fails, so the WebView never tries to load a mail
        // or phone link itself.
        return true;
    }
}
