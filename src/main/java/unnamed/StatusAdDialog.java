package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

/**
 * Shows an ad's landing page (the "url" argument, the backend's ad redirect) in a full-width
 * dialog over the status viewer.
 */
public final class StatusAdDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Material_Light_NoActionBar);
        WebView web = new WebView(requireContext());
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        Bundle args = getArguments();
        String url = args != null ? args.getString("url") : null;
        if (url != null) {
            web.loadUrl(url);
        }
        dialog.setContentView(web, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }
}
