package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The photo editor's Done. Kind 0 runs off the main thread: the edits (crop, adjustments, filter,
 * retouch) and the overlay layers are applied to the source bitmap and saved as a JPEG in the
 * cache; kind 1 then runs on the main thread and returns its content URI in "result_uri" (or shows
 * a toast when saving failed).
 */
public final class BackgroundTask5 implements Runnable {
    public final PhotoEditorActivity activity;
    public final Object value;
    public final int kind;

    public BackgroundTask5(PhotoEditorActivity activity, Object value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        PhotoEditorActivity a = this.activity;
        if (kind == 0) {
            Uri uri = null;
            try {
                Bitmap output = BitmapFilters.applyEffects((Bitmap) value, a.editState);
                if (!output.isMutable()) {
                    output = output.copy(Bitmap.Config.ARGB_8888, true);
                }
                a.drawOverlays(output);
                File dir = new File(a.getCacheDir(), "compose_crop");
                dir.mkdirs();
                File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    output.compress(Bitmap.CompressFormat.JPEG, 92, out);
                }
                uri = FileProvider.getUriForFile(a, a.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                uri = null;
            }
            a.runOnUiThread(new BackgroundTask5(a, uri, 1));
            return;
        }
        if (a.loadingBar != null) {
            a.loadingBar.setVisibility(View.GONE);
        }
        Uri uri = (Uri) value;
        if (uri == null) {
            Toast.makeText(a, "Couldn't save the photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        a.setResult(-1, new android.content.Intent().putExtra("result_uri", uri));
        a.finish();
    }
}
