/*
 * Runnable whose kind field picks one of six actions: dismiss a progress dialog and toast a save
 * result, download and save an image, share a file through a FileProvider chooser (two variants),
 * save an image fetched through MediaSaver, or cancel a pending callback and hand two flags to a
 * JsEvaluator. Each constructor fixes kind, target and payload, and run() casts target and payload
 * to the types its branch expects, so a mismatched constructor call fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;

public final class MediaShareTask implements Runnable {
  public final int kind;
  public final Object target;
  public final Object payload;
  /**
   * Meaning depends on kind: success for 0, 2 and 3, the GIF choice for 1 and 4, and a value
   * passed to JsEvaluator.apply otherwise.
   */
  public final boolean successFlag;
  public final boolean isVideo;

  /**
   * Always builds a kind 1 download task for a PostDetailActivity.
   */
  public MediaShareTask(PostDetailActivity activity, boolean success, boolean video, String url) {
    this.kind = 1;
    this.target = activity;
    this.successFlag = success;
    this.isVideo = video;
    this.payload = url;
  }

  public MediaShareTask(Object target, Object payload, boolean success, boolean video, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.successFlag = success;
    this.isVideo = video;
  }

  public MediaShareTask(boolean success, Activity activity, File f, boolean video, int kind) {
    this.kind = kind;
    this.successFlag = success;
    this.target = activity;
    this.payload = f;
    this.isVideo = video;
  }

  @Override
  public final void run() {
    String fileName;
    String mimeType;
    switch (kind) {
      case 0: {
        ProgressDialog p = (ProgressDialog) target;
        NleDraftsActivity h = (NleDraftsActivity) payload;
        p.dismiss();
        String msg;
        if (!successFlag) {
          msg = "Couldn't download that render";
        } else if (isVideo) {
          msg = "Saved to Pictures/Reel Corner";
        } else {
          msg = "Saved to Movies/Reel Corner";
        }
        Toast toast = Toast.makeText(h, msg, Toast.LENGTH_LONG);
        toast.show();
        break;
      }
      case 1: {
        PostDetailActivity c = (PostDetailActivity) target;
        String u = (String) payload;
        boolean isGif = successFlag;
        byte[] bytes = null;
        try {
          URL url = new URL(u);
          URLConnection conn = url.openConnection();
          // Allows 15 s to connect and 20 s per read; any failure, including these timeouts,
          // leaves bytes null.
          conn.setConnectTimeout(15000);
          conn.setReadTimeout(20000);
          InputStream in = conn.getInputStream();
          try {
            bytes = StreamUtils2.readBytes(in);
          } catch (Throwable t) {
            // Closes the stream with the failure attached as suppressed, then rethrows to the
            // outer catch.
            CloseUtils.closeSuppressed(in, t);
            throw t;
          }
          in.close();
        } catch (Throwable ignored) {
          bytes = null;
        }
        if (bytes == null) {
          // Posted with runOnUiThread so the failure task runs on the activity's UI thread.
          c.runOnUiThread(new ActivityUiTask(10, c, isGif));
        } else {
          // The GIF flag alone picks file name and MIME type: media.gif with image/gif, else
          // photo.jpg with image/jpeg.
          if (isGif) {
            fileName = "media.gif";
            mimeType = "image/gif";
          } else {
            fileName = "photo.jpg";
            mimeType = "image/jpeg";
          }
          MediaSaver.save(new TimelineActionHandler2(3, c, isGif), fileName, mimeType, isVideo, bytes);
        }
        break;
      }
      case 2: {
        PostDetailActivity c = (PostDetailActivity) target;
        File f = (File) payload;
        if (!successFlag) {
          Toast.makeText(c, "Couldn't share that file — try again.", Toast.LENGTH_SHORT).show();
          break;
        }
        // FileProvider.getUriForFile needs a provider declared under this authority and the file
        // inside its configured paths, otherwise it throws IllegalArgumentException.
        String authority = c.getPackageName() + ".fileprovider";
        Uri uri = FileProvider.getUriForFile(c, authority, f);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(isVideo ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        c.startActivity(Intent.createChooser(share, "Share via"));
        break;
      }
      case 3: {
        Activity a = (Activity) target;
        File f = (File) payload;
        if (!successFlag) {
          Toast.makeText(a, "Couldn't share that file — try again.", Toast.LENGTH_SHORT).show();
          break;
        }
        String authority = a.getPackageName() + ".fileprovider";
        Uri uri = FileProvider.getUriForFile(a, authority, f);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(isVideo ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Unlike kind 2, a failure to start the chooser is swallowed here.
        try {
          a.startActivity(Intent.createChooser(share, "Share via"));
        } catch (Throwable ignored) {
        }
        break;
      }
      case 4: {
        String u = (String) target;
        Activity a = (Activity) payload;
        boolean isGif = successFlag;
        // MediaSaver.download does the fetch; a null result posts an ActivityRetryTask to the UI
        // thread instead of saving.
        byte[] bytes = MediaSaver.download(u);
        if (bytes == null) {
          a.runOnUiThread(new ActivityRetryTask(a, 2));
        } else {
          ExecutorService executor = MediaSaver.executor;
          if (isGif) {
            fileName = "media.gif";
            mimeType = "image/gif";
          } else {
            fileName = "photo.jpg";
            mimeType = "image/jpeg";
          }
          MediaSaver.save(new TimelineActionHandler2(4, a, isGif), fileName, mimeType, isVideo, bytes);
        }
        break;
      }
      default: {
        Composition s = (Composition) target;
        DispatchRunnable2 cb = (DispatchRunnable2) payload;
        MessageFactory h = (MessageFactory) s.factory;
        // Removes the pending callback from the factory's handler before applying the flags, so it
        // no longer runs later.
        h.handler.removeCallbacks(cb);
        JsEvaluator.apply((JsEvaluator) s.evaluator, successFlag, isVideo);
        break;
      }
    }
  }
}
