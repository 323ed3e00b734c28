package unnamed;

import android.view.SurfaceView;

/** A camera preview shown in a SurfaceView; its callback answers the camera's surface requests. */
public final class SurfaceViewPreview {
    public final SurfaceView surfaceView;
    public final SurfaceDelegate surfaceCallback;

    public SurfaceViewPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceCallback = new SurfaceDelegate(this);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }
}
