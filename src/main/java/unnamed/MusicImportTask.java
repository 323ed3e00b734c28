/*
 * Runs one of three steps of importing a music track, chosen by kind. Kind 1 copies a
 * non-deletable track from its URL into a new file under the app's editor_music folder. It
 * replaces the track with a deletable item pointing at that file, or with null if anything fails,
 * and then posts kind 2 on the UI thread. Kind 2, and any other unmatched kind, hides the loading
 * bar and either returns the track's URI and title as the activity result and finishes, or shows
 * an error toast. Kind 0 hides the loading bar and, on success, switches to tab 1 and redraws.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.MusicPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

public final class MusicImportTask implements Runnable {
   public final int kind;
   public final MusicPickerActivity activity;
   public final AudioItem track;

   /**
    * The constructor without a kind always starts the download step.
    */
   public MusicImportTask(AudioItem track, MusicPickerActivity activity) {
      this.kind = 1;
      this.track = track;
      this.activity = activity;
   }

   public MusicImportTask(MusicPickerActivity activity, AudioItem track, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.track = track;
   }

   @Override
   public final void run() {
      AudioItem picked = this.track;
      MusicPickerActivity activity = this.activity;
      switch(this.kind) {
      case 0: {
         View loading = activity.loadingBar;
         if (loading == null) {
            // loadingBar must be set before this runs, otherwise Intrinsics.f is called and an exception
            // ends the task.
            Intrinsics.throwUninitialized("loading");
            throw null;
         }

         loading.setVisibility(View.GONE);
         if (picked != null) {
            activity.selectedTab = 1;
            activity.renderContent();
         } else {
            Toast.makeText(activity, "Couldn't import that file.", Toast.LENGTH_SHORT).show();
         }
         return;
      }
      case 1: {
         int tabForYou = MusicPickerActivity.TAB_FOR_YOU;
         // Deletable tracks skip the download and are passed on unchanged.
         if (!picked.deletable) {
            String url = picked.url;
            // For a URL ending in song.mp3 the suffix is mp3. Longer extensions are cut to four
            // characters, and a URL with no dot gives m4a.
            String extension = Strings.take(4, Strings.substringAfterLast(url, '.', "m4a"));
            String suffix = extension.length() != 0 ? extension : "m4a";
            File musicDir = new File(activity.getFilesDir(), "editor_music");
            musicDir.mkdirs();
            File target = new File(musicDir, "cat_" + UUID.randomUUID() + "." + suffix);
            Object result;
            try {
               URLConnection connection = new URL(url).openConnection();
               // A URL that does not open an HttpURLConnection fails this cast, and the outer
               // catch turns that into a null track.
               HttpURLConnection httpConnection = (HttpURLConnection)connection;
               httpConnection.setConnectTimeout(15000);
               httpConnection.setReadTimeout(30000);
               InputStream inputStream = httpConnection.getInputStream();
               try {
                  FileOutputStream stream = new FileOutputStream(target);
                  try {
                     StreamUtils2.copy(inputStream, stream);
                  } catch (Throwable e) {
                     CloseUtils.closeFinally(stream, e);
                     throw e;
                  }

                  // The output stream is closed before the input stream, and both are handed to
                  // CloseUtils.closeFinally if the copy throws.
                  stream.close();
               } catch (Throwable e) {
                  CloseUtils.closeFinally(inputStream, e);
                  throw e;
               }

               inputStream.close();
               // Anything under 100 bytes is treated as a failed download.
               if (target.length() < 100L) {
                  result = null;
               } else {
                  String fileUri = Uri.fromFile(target).toString();
                  // The copy keeps the original metadata but points at the local file URI and is
                  // marked deletable.
                  result = new AudioItem(picked.id, picked.title, picked.artist, picked.category, picked.durationSec, fileUri, true);
               }
            } catch (Throwable e) {
               // Any failure becomes Failure, which maps to null below, so the UI shows the error
               // toast.
               result = new Failure(e);
            }

            picked = (AudioItem)(!(result instanceof Failure) ? result : null);
         }

         activity.runOnUiThread(new MusicImportTask(activity, picked, 2));
         return;
      }
      default: {
         View loading = activity.loadingBar;
         if (loading == null) {
            Intrinsics.throwUninitialized("loading");
            throw null;
         }

         loading.setVisibility(View.GONE);
         if (picked == null) {
            Toast.makeText(activity, "Couldn't load that track.", Toast.LENGTH_SHORT).show();
         } else {
            // -1 is Activity.RESULT_OK. The caller receives the track location under result_uri.
            activity.setResult(-1, (new Intent()).putExtra("result_uri", Uri.parse(picked.url)).putExtra("title", picked.title));
            activity.finish();
         }
         return;
      }
      }
   }
}
