/*
 * Wraps an int array whose size is fixed at construction. The array is stored without a copy, so
 * later writes to it show through get, equals, hashCode and toString. get checks indices against
 * size, equals compares element by element, and hashCode and toString follow the List conventions.
 */
package unnamed;

import java.io.Serializable;

public final class IntArrayValue implements Serializable {
   public static final IntArrayValue EMPTY = new IntArrayValue(new int[0]);
   public final int[] values;
   public final int size;

   public IntArrayValue(int[] values) {
      int length = values.length;
      this.values = values;
      this.size = length;
   }

   public final int get(int index) {
      Preconditions2.checkElementIndex(index, this.size);
      return this.values[index];
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof IntArrayValue) {
            IntArrayValue that = (IntArrayValue) other;
            int otherSize = that.size;
            int ownSize = this.size;
            if (ownSize == otherSize) {
               for (int i = 0; i < ownSize; i++) {
                  if (this.get(i) != that.get(i)) {
                     return false;
                  }
               }
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int hash = 1;
      for (int i = 0; i < this.size; i++) {
         // Same formula as List.hashCode over Integers. For example, [1, 2] gives (31 + 1) * 31 +
         // 2 = 994, and an empty array gives 1.
         hash = hash * 31 + this.values[i];
      }
      return hash;
   }

   @Override
   public final String toString() {
      int count = this.size;
      if (count == 0) {
         return "[]";
      }
      // Five characters per element is only a starting capacity; the builder grows as needed.
      StringBuilder builder = new StringBuilder(count * 5);
      builder.append('[');
      int[] array = this.values;
      builder.append(array[0]);
      for (int i = 1; i < count; i++) {
         builder.append(", ");
         builder.append(array[i]);
      }
      return builder.append(']').toString();
   }
}
