package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Follows a preview SurfaceView's surface and answers the pending surface request with it once the
 * surface has the requested size.
 */
public final class SurfaceDelegate implements SurfaceHolder.Callback {
    public final SurfaceViewPreview preview;
    public SurfaceRequest request;
    /** Finished once the camera is done with the surface given to the request. */
    public ScheduleEventTask listener;
    public Size targetSize;
    public Size currentSize;
    public boolean surfaceProvided;
    /** Set when the surface went away while a request was answered: the next request is declined. */
    public boolean invalidatePending;

    public SurfaceDelegate(SurfaceViewPreview preview) {
        this.preview = preview;
    }

    /** Declines a request that was not answered yet. */
    public void cancelPrevious() {
        if (request != null && !surfaceProvided) {
            request.willNotProvide();
            request.completer.complete(null);
        }
        request = null;
    }

    /** Gives the surface to the request when it is valid and has the target size. */
    public boolean tryToComplete() {
        Surface surface = preview.surfaceView.getHolder().getSurface();
        if (request == null || surfaceProvided || targetSize == null || !targetSize.equals(currentSize)
                || surface == null || !surface.isValid()) {
            return false;
        }
        SurfaceRequest answered = request;
        ScheduleEventTask doneListener = listener;
        Handler main = new Handler(Looper.getMainLooper());
        answered.provideSurface(surface, main::post, result -> {
            if (doneListener != null) {
                doneListener.finish();
            }
        });
        answered.completer.complete(null);
        surfaceProvided = true;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        currentSize = new Size(width, height);
        tryToComplete();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceProvided && request != null) {
            request.release();
            invalidatePending = true;
        } else {
            cancelPrevious();
        }
        request = null;
        surfaceProvided = false;
        currentSize = null;
    }
}
