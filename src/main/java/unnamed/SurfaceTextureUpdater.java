/*
 * Reposts each frame-available callback to the handler, so run calls updateTexImage on the
 * handler's thread. That is the thread where the texture's GL context must be current for the call
 * to succeed.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class SurfaceTextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {
   public static final int[] eglConfigAttributes;
   public EGLDisplay eglDisplay;
   public EGLContext eglContext;
   public EGLSurface eglSurface;
   public final int[] tempIntArray;
   public SurfaceTexture surfaceTexture;
   public final Handler handler;

   static {
      eglConfigAttributes = new int[]{12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};
   }

   public SurfaceTextureUpdater(Handler handler) {
      this.handler = handler;
      this.tempIntArray = new int[1];
   }

   @Override
   public final void onFrameAvailable(SurfaceTexture texture) {
      this.handler.post(this);
   }

   @Override
   public final void run() {
      SurfaceTexture texture = this.surfaceTexture;
      // Nothing happens until surfaceTexture is set. A RuntimeException from the update is
      // swallowed, so a failed frame is simply skipped.
      if (texture != null) {
         try {
            texture.updateTexImage();
         } catch (RuntimeException ignored) {
         }
      }

   }
}
