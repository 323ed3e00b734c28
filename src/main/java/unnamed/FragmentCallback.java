package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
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
        String name = null;
        try (Cursor cursor = host.requireContext().getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            name = null;
        }
        host.attachPhoto(uri, name != null ? name : "photo.jpg");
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
        host.refreshing = true;
        host.loadComments();
    }
}
