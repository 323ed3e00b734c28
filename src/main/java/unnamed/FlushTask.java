/*
 * Runs one flush of the store's writer at a fixed position with fixed flags.
 */
package unnamed;

import java.io.IOException;

public final class FlushTask extends AbstractTask {

   public final FlushStore store;
   public final int       flags;
   public final long      position;

   public FlushTask (String       name,
                     FlushStore   store,
                     int          flags,
                     long         position)
   {
      super (name, true);

      this.store    = store;
      this.flags    = flags;
      this.position = position;
   }

   @Override
   public final long call ()
   {
      try
         {
            store.writer.flushAt (position, flags);
         }
      catch (IOException e)
         {
            // An IOException goes to the store's error reporter with codes 2 and 2 rather than
            // propagating, so call still returns -1.
            store.reportError (2,
                               2,
                               e);
         }
      return -1;
   }

}
