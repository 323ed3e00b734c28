/*
 * Chains comparators into one ordering. compare asks each one in array order and returns the first
 * non-zero answer, or 0 when all of them tie. It is built from exactly two KeyComparators.
 * Equality and hash follow the array contents in order, so the same pair in swapped order is a
 * different ordering.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends ReversibleComparator implements Serializable {
   public final Comparator[] comparators;

   public CompoundOrdering(KeyComparator first, KeyComparator second) {
      super(0);
      this.comparators = new Comparator[]{first, second};
   }

   @Override
   public final int compare(Object left, Object right) {
      int index = 0;

      // For example, if the first comparator gives 0 and the second gives -1, the result is -1.
      // When the first gives a non-zero answer, the second is never asked.
      for(int length = this.comparators.length; index < length; ++index) {
         Comparator comparator = this.comparators[index];
         int result = comparator.compare(left, right);
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof CompoundOrdering) {
         CompoundOrdering other = (CompoundOrdering)object;
         return Arrays.equals(this.comparators, other.comparators);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.comparators);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("Ordering.compound(");
      String arrayStr = Arrays.toString(this.comparators);
      // The text reads "Ordering.compound(" followed by the array's text form, such as "[a, b]",
      // and then ")".
      return HashUtils.concat(sb, arrayStr, ")");
   }
}
