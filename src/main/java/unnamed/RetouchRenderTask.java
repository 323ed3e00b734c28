package unnamed;

import android.graphics.Bitmap;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

/** Applies the photo editor's retouch to the rendered picture off the main thread and shows the result. */
public final class RetouchRenderTask implements Runnable {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;
    public final RetouchSpec spec;

    public RetouchRenderTask(PhotoEditorActivity activity, Bitmap bitmap, RetouchSpec spec) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.spec = spec;
    }

    @Override
    public final void run() {
        Bitmap retouched = BitmapEffects.applyEffects(this.bitmap, this.spec);
        this.activity.runOnUiThread(() -> {
            if (this.activity.image != null) {
                this.activity.image.setImageBitmap(retouched);
            }
        });
    }
}
