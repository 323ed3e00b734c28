/*
 * Runs one of two actions on a ScheduledController when executed. Type 0 calls refresh(false), and
 * any other type calls release.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
   public final int type;
   public final ScheduledController owner;

   public DeferredRunnable(ScheduledController owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int type = this.type;
      ScheduledController owner = this.owner;
      switch (type) {
         case 0:
            owner.refresh(false);
            break;
         default:
            owner.release();
      }

   }
}
