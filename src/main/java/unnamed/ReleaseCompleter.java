/*
 * Image close listener with two modes set by the constructor. The image-pair form closes its
 * stored close target and ignores the closed image. The holder form decrements the holder's
 * reference count under its lock and closes the holder once it is marked closed and the count hits
 * zero. It then passes the event to the holder's delegate after leaving the lock.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ReleaseCompleter implements ImageCloseListener {
   public final int clazz;
   public final Object input;

   public ReleaseCompleter(RefCountedHolder holder) {
      this.clazz = 1;
      this.input = holder;
   }

   public ReleaseCompleter(ImageProxy2 image, ImageProxy2 closeTarget) {
      this.clazz = 0;
      this.input = closeTarget;
   }

   @Override
   public final void onImageClose(ImageProxy2 result) {
      switch(this.clazz) {
      case 0:
         ImageProxy2 closeable = (ImageProxy2)this.input;
         int unused = ImageProcessingUtil.a;
         if (closeable != null) {
            closeable.close();
         }
         return;
      default:
         RefCountedHolder holder = (RefCountedHolder)this.input;
         ImageCloseListener delegate;
         synchronized(holder.lock) {
            int remaining = --holder.refCount;
            if (holder.closed && remaining == 0) {
               holder.close();
            }

            delegate = holder.delegate;
         }

         if (delegate != null) {
            delegate.onImageClose(result);
         }
         return;
      }
   }
}
