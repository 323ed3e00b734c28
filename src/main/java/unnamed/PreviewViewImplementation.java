package unnamed;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

/**
 * How a preview view shows camera frames: the view it adds to its parent, the resolution asked
 * for and whether a surface was provided.
 */
public abstract class PreviewViewImplementation {
    public Size resolution;
    public final FrameLayout parent;
    public final PreviewTransformation transformation;
    public boolean wasSurfaceProvided;

    public PreviewViewImplementation(FrameLayout parent, PreviewTransformation transformation) {
        this.parent = parent;
        this.transformation = transformation;
    }

    /** The view frames are shown in, or null before the first request. */
    public abstract View getPreview();

    /** The frame shown now, or null. */
    public abstract Bitmap getPreviewBitmap();

    /** The preview view was attached to a window. */
    public abstract void onAttachedToWindow();

    /** The preview view was detached from its window. */
    public abstract void onDetachedFromWindow();

    /** Answers request; listener hears when the surface is no longer in use. */
    public abstract void onSurfaceRequested(PreviewSurfaceRequest request, SurfaceNotInUseListener listener);

    /** Done once the next frame is shown. */
    public abstract ListenableFuture2 waitForNextFrame();

    /** Fits the view to the parent once a surface was provided. */
    public void redrawPreview() {
        View view = getPreview();
        if (view != null && this.wasSurfaceProvided) {
            this.transformation.transformView(this.parent, view, this.resolution);
        }
    }
}
