/*
 * Base for random-access lists that passes false to the FreezableList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends FreezableList implements RandomAccess, ResizableList {
   protected ImmutableListBase() {
      super(false);
   }
}
