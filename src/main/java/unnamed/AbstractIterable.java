/*
 * Gives every subclass a fixed list-style toString built by walking its own iterator, such as [a,
 * b, c] for three items or [] when empty.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractIterable implements Iterable {
   @Override
   public final String toString() {
      Iterator iterator = this.iterator();
      StringBuilder builder = new StringBuilder("[");
      boolean first = true;

      while (iterator.hasNext()) {
         if (!first) {
            builder.append(", ");
         }

         builder.append(iterator.next());
         first = false;
      }

      return builder.append(']').toString();
   }
}
