/*
 * Sizes an image view so that its measured height is its measured width times aspectRatio.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class AspectRatioImageView extends ImageView {
    // Measured height as a multiple of the measured width.
    public float aspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates, so width 300 with aspectRatio 0.75 gives height 225, and the height
        // spec is ignored.
        int height = (int) (width * aspectRatio);
        setMeasuredDimension(width, height);
    }
}
