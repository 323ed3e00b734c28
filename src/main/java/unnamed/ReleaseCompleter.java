package unnamed;

import androidx.camera.core.ImageProcessingUtil;

/**
 * clazz 0 closes the stored target, and clazz 1 releases one reference on a RefCountedHolder.
 */
public final class ReleaseCompleter implements tw1 {
   public final int clazz;
   public final Object input;

   public ReleaseCompleter(RefCountedHolder holder) {
      this.clazz = 1;
      this.input = holder;
   }

   /**
    * Only closeTarget is stored, and it is closed if non-null.
    */
   public ReleaseCompleter(zd2 image, zd2 closeTarget) {
      this.clazz = 0;
      this.input = closeTarget;
   }

   @Override
   public final void a(CompleterResult result) throws Exception {
      switch(this.clazz) {
      case 0:
         AutoCloseable closeable = (zd2)this.input;
         int unused = ImageProcessingUtil.a;
         if (closeable != null) {
            closeable.close();
         }
         return;
      default:
         RefCountedHolder holder = (RefCountedHolder)this.input;
         tw1 delegate;
         synchronized(holder.lock) {
            // The holder is closed only when it is marked closed and this was the last reference.
            int remaining = --holder.refCount;
            if (holder.closed && remaining == 0) {
               holder.close();
            }

            delegate = (tw1)holder.delegate;
         }

         // The delegate is read under the lock but called after leaving it.
         if (delegate != null) {
            delegate.a(result);
         }
         return;
      }
   }
}
