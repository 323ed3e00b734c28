package unnamed;

import android.view.SurfaceHolder;

/**
 * Kind 1: follows the live preview's SurfaceView for an ExportSession. A changed surface starts the
 * preview on it (the session's owner) and passes the view size on (its params); a destroyed one
 * stops the preview (its keys).
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final int kind;
    public final ExportSession session;

    public SurfaceCallback(int kind, ExportSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ((ErrorCallback) this.session.owner).invoke(holder.getSurface(), width, height);
        ((Function2) this.session.params).invoke(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ((Action2) this.session.keys).invoke();
    }
}
