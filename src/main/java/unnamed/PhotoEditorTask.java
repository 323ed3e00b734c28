/*
 * Runs one of two steps for the photo editor, chosen by mode. Mode 0 loads a bitmap from the URI
 * and posts it to the UI thread. Any other mode hides the loading bar and then either returns the
 * saved URI as the result or shows a retry toast.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

public final class PhotoEditorTask implements Runnable {
   public final int mode;
   public final PhotoEditorActivity activity;
   public final Uri resultUri;

   public PhotoEditorTask(PhotoEditorActivity activity, Uri resultUri, int mode){
      super();
      this.mode = mode;
      this.activity = activity;
      this.resultUri = resultUri;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      Bitmap bitmap = null;
      Uri uri = this.resultUri;
      PhotoEditorActivity ui = this.activity;
      Object result;
      switch((mode)) {
         case 0:
            mode = PhotoEditorActivity.DEFAULT_VALUE;

            try {
               result = ui.loadBitmapFromUri(uri);
            } catch (Throwable e) {
               result = new Failure(e);
            }

            // A failed load is turned into a null bitmap, so BackgroundTask5 still runs and
            // receives null.
            if (result instanceof Failure) {
               result = bitmap;
            }

            bitmap = (Bitmap)result;
            ui.runOnUiThread((Runnable)(new BackgroundTask5(ui, bitmap, 0x1)));
            return;
         default:
            View loading = ui.loadingBar;
            // An unset loadingBar throws the uninitialized-property exception instead of
            // continuing.
            if (loading == null) {
               Intrinsics.throwUninitializedPropertyAccessException("loading");
               throw null;
            } else {
               loading.setVisibility(View.GONE);

               if (uri == null) {
                  Toast.makeText(ui, "Couldn\'t save your edit — please try again.", Toast.LENGTH_SHORT).show();
               } else {
                  // -1 is Activity.RESULT_OK; the caller reads the edited image from the
                  // result_uri extra.
                  ui.setResult(-1, (new Intent()).putExtra("result_uri", uri));
                  ui.finish();
               }

               return;
            }
      }

   }

}
