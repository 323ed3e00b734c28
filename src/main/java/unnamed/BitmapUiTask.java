package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dranotix.dranotix.compose.PhotoCropActivity;

/** UI-thread step after the crop screen's source bitmap has loaded; kind 0 is the only kind. */
public final class BitmapUiTask implements Runnable {
    public final PhotoCropActivity activity;
    public final Bitmap bitmap;
    public final int kind;

    public BitmapUiTask(PhotoCropActivity activity, Bitmap bitmap, int kind) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PhotoCropActivity activity = this.activity;
        activity.loadingView.setVisibility(View.GONE);
        Bitmap bitmap = this.bitmap;
        // A photo that cannot be loaded leaves nothing to crop, so the screen closes.
        if (bitmap == null) {
            Toast.makeText(activity, "Couldn't open that photo \u2014 please try again.", Toast.LENGTH_SHORT).show();
            activity.setResult(0);
            activity.finish();
            return;
        }
        activity.sourceBitmap = bitmap;
        ImageView image = activity.cropImageView;
        image.setImageBitmap(bitmap);
        // The overlay's image rect is where fitCenter draws the bitmap, known once laid out.
        image.post(() -> activity.cropOverlay.setImageRect(fitCenter(image, bitmap)));
    }

    /** The rectangle a fitCenter ImageView draws the bitmap in, in view coordinates. */
    static RectF fitCenter(ImageView view, Bitmap bitmap) {
        float vw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float vh = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float scale = Math.min(vw / bitmap.getWidth(), vh / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = view.getPaddingLeft() + (vw - w) / 2f;
        float top = view.getPaddingTop() + (vh - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }
}
