/*
 * SurfaceTexture callback that only sets its owner's frameAvailable flag to true for each new
 * frame; nothing here clears it.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameOwner owner;

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.owner.frameAvailable.set(true);
    }

    public FrameAvailableListener(FrameOwner owner) {
        this.owner = owner;
    }
}
