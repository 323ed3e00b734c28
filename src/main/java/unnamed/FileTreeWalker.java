/*
 * Yields the entries of one directory, then the directory itself, then null, one per call to
 * step(). The listing is read lazily on the first call and kept in children, with childIndex as
 * the cursor.
 */
package unnamed;

import java.io.File;

public final class FileTreeWalker extends FileResource {
   public File[] children;
   public int childIndex;
   public boolean emittedRoot;
   // Set when listing the directory returned null, so it is not retried.
   public boolean listed = false;

   public FileTreeWalker(File rootDir) {
      super(rootDir);
   }

   @Override
   public final File step() {
      File root = this.root;
      if (!this.listed && this.children == null) {
         File[] listing = root.listFiles();
         this.children = listing;
         // When listFiles returns null, for example because the path is not a directory, the
         // walker goes straight to emitting the root.
         if (listing == null) {
            this.listed = true;
         }
      }

      File[] children = this.children;
      if (children != null && this.childIndex < children.length) {
         return children[this.childIndex++];
      } else if (!this.emittedRoot) {
         this.emittedRoot = true;
         return root;
      } else {
         return null;
      }
   }
}
