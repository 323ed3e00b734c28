/*
 * Shows a full-screen dialog whose web view loads a backend page named by the "path" argument,
 * under a heading taken from the "title" argument. onCreateDialog removes the title bar and
 * onCreateView inflates the layout. onViewCreated then wires the views and starts the page load,
 * and onStart stretches the window once the dialog exists.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dranotix.meetup.R;

public final class LegalWebViewDialogFragment extends DialogFragment {
    public LegalWebViewDialogFragment() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height. The transparent ColorDrawable lets
                // the layout's own background show instead of the default dialog frame.
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        WebView webView = (WebView) view.findViewById(R.id.legalWebView);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.legalWebViewProgress);
        ImageView imageView = (ImageView) view.findViewById(R.id.legalWebViewClose);
        ((TextView) view.findViewById(R.id.legalWebViewTitle)).setText(requireArguments().getString("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MailtoWebViewClient(this, progressBar));
        CookieManager.getInstance().setAcceptCookie(true);
        // The address is the backend base followed by the path and "?embed=1", so a path of
        // "/terms" becomes the base plus "/terms?embed=1". requireArguments throws if the fragment
        // was created without arguments.
        webView.loadUrl(AppBackend.url() + requireArguments().getString("path") + "?embed=1");
        imageView.setOnClickListener(new ClickHandler2(13, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog X = super.onCreateDialog(bundle);
        // Feature 1 removes the title bar. It is requested right after creation because window
        // features must be set before the dialog's content is added.
        X.requestWindowFeature(1);
        return X;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.dialog_legal_webview, viewGroup, false);
        inflate.getClass();
        return inflate;
    }
}
