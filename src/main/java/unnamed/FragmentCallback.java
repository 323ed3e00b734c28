package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The TV chat tab's callbacks from the system: the photo picker's result (attaches the photo),
 * window insets (system bars and keyboard, for the composer's place) and pull to refresh (reloads
 * the comments).
 */
public final class FragmentCallback implements ActivityResultCallback<Object>, OnApplyWindowInsetsListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final ComposerHost host;

    public FragmentCallback(ComposerHost host) {
        this.host = host;
    }

    /** A picked photo (a Uri; null when the picker was cancelled). */
    @Override
    public void onActivityResult(Object result) {
        if (!(result instanceof Uri) || host.binding == null) {
            return;
        }
        Uri uri = (Uri) result;
        // attachPhoto takes the photo's MIME type: the upload sends it as the part's type.
        String type = host.requireContext().getContentResolver().getType(uri);
        host.attachPhoto(uri, type != null ? type : "image/jpeg");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        host.bottomInset = bars;
        host.imeInset = ime;
        host.keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime()) && ime > bars;
        if (host.keyboardVisible && ime > 0) {
            // The emoji panel takes the keyboard's height, so switching between them keeps the
            // composer in place.
            host.panelHeight = ime - bars;
        }
        host.updateLayout();
        return insets;
    }

    @Override
    public void onRefresh() {
        host.loadComments();
    }
}
