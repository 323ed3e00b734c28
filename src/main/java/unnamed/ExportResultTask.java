package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

/**
 * Shows the result of a retouch on the photo editor's main thread: the retouched copy of the
 * rendered picture is shown. A null result (the retouch failed) keeps the old picture and tells
 * the user.
 */
public final class ExportResultTask implements Runnable {
    public final Bitmap result;
    public final PhotoEditorActivity activity;

    public ExportResultTask(Bitmap result, PhotoEditorActivity activity) {
        this.result = result;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.loadingBar != null) {
            this.activity.loadingBar.setVisibility(View.GONE);
        }
        if (this.result == null) {
            Toast.makeText(this.activity, "Couldn't apply the retouch.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.image.setImageBitmap(this.result);
    }
}
