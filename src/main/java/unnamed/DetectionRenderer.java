package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.util.List;

/**
 * Turns a frame analysis into the rendered frame. Kind 0 blurs every found face (the result is a
 * list of DetectedFace), more strongly for a bigger amount (0..1); kind 1 keeps only the subject
 * under the alpha mask (the result is the mask), its edge softened by the amount as feather.
 */
public final class DetectionRenderer implements ResultCallback9 {
    public final Bitmap frame;
    public final float amount;
    public final int kind;

    public DetectionRenderer(Bitmap frame, float amount, int kind) {
        this.frame = frame;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        Bitmap out = this.frame.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        if (this.kind == 0) {
            // Each face is scaled down and back up: fewer pixels across the face for a bigger amount.
            int factor = Math.max(2, Math.round(2 + Math.max(0f, Math.min(1f, this.amount)) * 30));
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            for (DetectedFace face : (List<DetectedFace>) result) {
                Rect r = new Rect(face.bounds);
                if (!r.intersect(0, 0, out.getWidth(), out.getHeight())) {
                    continue;
                }
                Bitmap region = Bitmap.createBitmap(this.frame, r.left, r.top, r.width(), r.height());
                Bitmap small = Bitmap.createScaledBitmap(region, Math.max(1, r.width() / factor), Math.max(1, r.height() / factor), true);
                canvas.drawBitmap(small, null, r, paint);
            }
            return out;
        }
        Bitmap mask = (Bitmap) result;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        float feather = Math.max(0f, this.amount) * Math.min(out.getWidth(), out.getHeight()) * 0.05f;
        if (feather > 0.5f) {
            paint.setMaskFilter(new BlurMaskFilter(feather, BlurMaskFilter.Blur.NORMAL));
        }
        canvas.drawBitmap(mask.extractAlpha(), null, new Rect(0, 0, out.getWidth(), out.getHeight()), paint);
        return out;
    }
}
