/*
 * Forwards surface lifecycle events from either a SurfaceHolder or a TextureView to one
 * ExoPlayerHandle, setting or clearing its video output and reporting the surface size. Holder
 * callbacks change the output only when surfaceHolderIsOutput is set, while TextureView callbacks
 * always do. A destroyed surface of either kind is reported as size 0 by 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class VideoSurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

    public final ExoPlayerHandle target;

    public VideoSurfaceCallbacks(ExoPlayerHandle videoPlayer) {
        this.target = videoPlayer;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.target.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        ExoPlayerHandle exoPlayerHandle = this.target;
        // Without the flag, only size changes from the holder reach the player.
        if (exoPlayerHandle.surfaceHolderIsOutput) {
            exoPlayerHandle.setVideoOutput(holder.getSurface());
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        ExoPlayerHandle exoPlayerHandle = this.target;
        if (exoPlayerHandle.surfaceHolderIsOutput) {
            exoPlayerHandle.setVideoOutput(null);
        }
        exoPlayerHandle.onSurfaceSizeChanged(0, 0);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int w, int h) {
        ExoPlayerHandle exoPlayerHandle = this.target;
        // The TextureView supplies a SurfaceTexture, so a Surface is wrapped around it and also
        // kept in the handle's ownedSurface.
        Surface mainSurface = new Surface(surfaceTexture);
        exoPlayerHandle.setVideoOutput(mainSurface);
        exoPlayerHandle.ownedSurface = mainSurface;
        exoPlayerHandle.onSurfaceSizeChanged(w, h);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        ExoPlayerHandle exoPlayerHandle = this.target;
        exoPlayerHandle.setVideoOutput(null);
        exoPlayerHandle.onSurfaceSizeChanged(0, 0);
        // Returning true lets TextureView release the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int w, int h) {
        this.target.onSurfaceSizeChanged(w, h);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
