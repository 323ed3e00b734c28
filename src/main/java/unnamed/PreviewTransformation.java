package unnamed;

import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

/** Fits a preview view to its parent: scaled to fill it, keeping the aspect ratio, centred. */
public final class PreviewTransformation {
    /** Scales view (laid out at resolution) so it fills parent, cropping what overflows. */
    public void transformView(FrameLayout parent, View view, Size resolution) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width == 0 || height == 0 || resolution == null || resolution.getWidth() == 0 || resolution.getHeight() == 0) {
            return;
        }
        float scale = Math.max((float) width / resolution.getWidth(), (float) height / resolution.getHeight());
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX((width - resolution.getWidth() * scale) / 2f);
        view.setTranslationY((height - resolution.getHeight() * scale) / 2f);
    }
}
