package unnamed;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import com.dranotix.dranotix.chat.ZoomableImageView;

/** Pinch zoom of a {@link ZoomableImageView}, kept between its minScale and maxScale. */
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableImageView view;
    public final int kind;

    public ZoomScaleListener(ZoomableImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        ZoomableImageView v = this.view;
        // The factor is cut so the total zoom stays inside minScale..maxScale.
        float target = Math.max(v.minScale, Math.min(v.maxScale, v.scale * detector.getScaleFactor()));
        float factor = target / v.scale;
        if (factor == 1.0f) {
            return true;
        }
        Matrix m = v.imageMatrix;
        m.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        v.clampTranslation();
        v.setImageMatrix(m);
        ZoomableImageView.applyScale(v, target);
        return true;
    }
}
