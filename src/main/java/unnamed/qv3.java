package unnamed;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

/**
 * How a preview view shows camera frames: the view it adds to its parent (b), the resolution
 * asked for (a) and whether a surface was provided (d).
 */
public abstract class qv3 {
    public Size a;
    public final FrameLayout b;
    public final PreviewTransformation c;
    public boolean d;

    public qv3(FrameLayout parent, PreviewTransformation transformation) {
        this.b = parent;
        this.c = transformation;
    }

    /** The view frames are shown in, or null before the first request. */
    public abstract View a();

    /** The frame shown now, or null. */
    public abstract Bitmap b();

    /** The preview view was attached to a window. */
    public abstract void c();

    /** The preview view was detached from its window. */
    public abstract void d();

    /** Answers request; listener hears when the surface is no longer in use. */
    public abstract void e(PreviewSurfaceRequest request, SurfaceNotInUseListener listener);

    /** Done once the next frame is shown. */
    public abstract ListenableFuture2 g();

    /** Fits the view to the parent once a surface was provided. */
    public void f() {
        View view = a();
        if (view != null && this.d) {
            this.c.transformView(this.b, view, this.a);
        }
    }
}
