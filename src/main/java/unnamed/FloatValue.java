/*
 * Serializable holder of one mutable float whose string form is just that float.
 */
package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable {
   public float kind;

   @Override
   public final String toString() {
      return String.valueOf(kind);
   }
}
