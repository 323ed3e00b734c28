package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The camera preview view: a frame holding the TextureView the camera draws into.
 */
public class ViewPortHost extends FrameLayout {
    public final TextureView textureView;
    public ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    public ScaleMode scaleType = ScaleMode.FILL_CENTER;

    public ViewPortHost(Context context) {
        super(context);
        this.textureView = new TextureView(context);
        addView(this.textureView, new FrameLayout.LayoutParams(-1, -1));
    }

    public void setImplementationMode(ImplementationMode mode) {
        this.implementationMode = mode;
    }

    public void setScaleType(ScaleMode scaleType) {
        this.scaleType = scaleType;
    }

    /** The surface the preview use case draws into. */
    public TextureView getSurfaceProvider() {
        return this.textureView;
    }

    /** The frame now shown, or null before the first frame. */
    public Bitmap getBitmap() {
        return this.textureView.getBitmap();
    }
}
