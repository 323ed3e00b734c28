/*
 * Serves as a WebView DownloadListener that hands a download's URL to whatever app handles an
 * ACTION_VIEW intent for it. Type 0 launches through a BrowserDialog and then closes that dialog.
 * Any other type launches straight from MainActivity. If no app can take the intent, or launching
 * throws, a short toast is shown instead. The user agent, disposition, MIME type and length are
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.dranotix.dranotix.MainActivity;

public final class DownloadStarter implements DownloadListener {
    public final int type;
    public final Object target;

    public DownloadStarter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                BrowserDialog dialog = (BrowserDialog) target;
                try {
                    dialog.launchIntent(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Throwable ignored) {
                    Toast.makeText(dialog.requireContext(), "No app found to open this link", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed whether or not the launch succeeded.
                dialog.dismissDialog(false, false);
                return;
            }
            default: {
                Context context = (MainActivity) target;
                boolean foreground = MainActivity.installChecked;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Throwable ignored) {
                    Toast.makeText(context, "No app found to open this link", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
