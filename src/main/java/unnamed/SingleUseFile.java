/*
 * Yields its root file on the first step call and null on every later call.
 */
package unnamed;

import java.io.File;

public final class SingleUseFile extends FileNode {

   public boolean taken;

   @Override
   public final File step() {
      if (this.taken) {
         return null;
      } else {
         this.taken = true;
         return this.root;
      }
   }

   public SingleUseFile(File file) {
      super(file);
   }
}
