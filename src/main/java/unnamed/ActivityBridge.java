package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.dranotix.MainActivity;

/**
 * The main screen's web page hooks: answers the page's file chooser with the picked files (or
 * the camera photo), and lets pull-to-refresh start only when the page is scrolled to the top.
 */
public final class ActivityBridge implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnChildScrollUpCallback {
    public final MainActivity activity;

    public ActivityBridge(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity activity = this.activity;
        ValueCallback<Uri[]> callback = activity.fileChooserCallback;
        activity.fileChooserCallback = null;
        Uri cameraUri = activity.pendingFileUri;
        activity.pendingFileUri = null;
        if (callback == null) {
            return;
        }
        Uri[] picked = null;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            ClipData clip = data != null ? data.getClipData() : null;
            if (clip != null && clip.getItemCount() > 0) {
                picked = new Uri[clip.getItemCount()];
                for (int i = 0; i < picked.length; i++) {
                    picked[i] = clip.getItemAt(i).getUri();
                }
            } else if (data != null && data.getData() != null) {
                picked = new Uri[]{data.getData()};
            } else if (cameraUri != null) {
                // The camera wrote its photo to the file offered for it and returned no data.
                picked = new Uri[]{cameraUri};
            }
        }
        // A cancelled chooser answers null, which lets the page open the chooser again.
        callback.onReceiveValue(picked);
    }

    @Override
    public final boolean canChildScrollUp(SwipeRefreshLayout parent, android.view.View child) {
        WebView webView = this.activity.webView;
        return webView != null && webView.getScrollY() > 0;
    }
}
