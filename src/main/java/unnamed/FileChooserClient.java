/*
 * Answers a web page's file input by launching a system chooser that picks content of the accepted
 * types. When images are accepted and the device has a camera, a photo capture is also offered.
 * The page's callback and the camera output URI are stored on the activity, where the code that
 * receives the launcher's result can reach them.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileChooserClient extends WebChromeClient {

  public final MainActivity activity;

  public FileChooserClient(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
    MainActivity activity = this.activity;

    ValueCallback<Uri[]> prev = activity.fileChooserCallback;
    // A request that is still pending is answered with null first, so that earlier page callback
    // is not left waiting when it is replaced.
    if (prev != null) prev.onReceiveValue(null);
    activity.fileChooserCallback = callback;

    Intent gallery = new Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("*/*");
    List<String> accepted = new ArrayList<>();
    for (String t : params.getAcceptTypes()) {
      if (!Strings.isBlank(t)) accepted.add(t);
    }
    if (!accepted.isEmpty()) {
      gallery.putExtra(Intent.EXTRA_MIME_TYPES, accepted.toArray(new String[0]));
    }
    if (params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
      gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    List<Intent> preferred = new ArrayList<>();
    String[] accept = params.getAcceptTypes();
    // An accept list with no non-blank types counts as allowing images.
    boolean allowsImage = accept.length == 0 || accepted.isEmpty();
    if (!allowsImage) {
      for (String t : params.getAcceptTypes()) {
        if (StringMatcher.startsWith(t, "image", false) || t.equals("*/*")) {
          allowsImage = true;
          break;
        }
      }
    }
    if (allowsImage && activity.getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
      // If anything here throws, for example getUriForFile rejecting a path that the FileProvider
      // does not cover, the camera option is simply left out.
      try {
        File dir = new File(activity.getCacheDir(), "camera");
        dir.mkdirs();
        // The photo goes in a camera folder under the app cache, named with the current time in
        // milliseconds. The FileProvider URI lets the camera app write to it.
        File photo = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        activity.pendingFileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, activity.pendingFileUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        preferred.add(capture);
      } catch (Throwable ignored) {
      }
    }

    Intent chooser = Intent.createChooser(gallery, activity.getString(R.string.chooser_title));
    if (!preferred.isEmpty()) {
      chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, preferred.toArray(new Intent[0]));
    }
    try {
      // If launching throws, the page is answered with null and the callback is cleared, so the
      // file input does not stay pending.
      activity.fileChooserLauncher.launch(chooser);
    } catch (Throwable t) {
      ValueCallback<Uri[]> cb = activity.fileChooserCallback;
      if (cb != null) cb.onReceiveValue(null);
      activity.fileChooserCallback = null;
    }
    // Returning true tells WebView that this client has taken charge of the callback.
    return true;
  }
}
