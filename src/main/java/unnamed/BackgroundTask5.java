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
 * The photo editor's background steps, by kind. Kind 0 is Done, off the main thread: the edits
 * (crop, adjustments, filter, retouch) and the overlay layers are applied to the source bitmap and
 * saved as a JPEG in the cache; PhotoEditorTask (mode 1) then returns its content URI on the main
 * thread. Kind 1 runs on the main thread with the photo PhotoEditorTask loaded: it is shown (a
 * photo that could not be read closes the editor).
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
            a.runOnUiThread(new PhotoEditorTask(a, uri, 1));
            return;
        }
        a.loadingBar.setVisibility(View.GONE);
        Bitmap source = (Bitmap) value;
        if (source == null) {
            Toast.makeText(a, "Couldn't open that photo.", Toast.LENGTH_SHORT).show();
            a.finish();
            return;
        }
        a.sourceBitmap = source;
        a.renderedBitmap = source;
        a.thumbnailBitmap = PhotoEditorActivity.scaleToThumbnail(source);
        a.image.setImageBitmap(source);
        a.applyTransform();
        a.applyEditState();
        a.image.post(new PhotoEditorTask2(a, 1));
    }
}
