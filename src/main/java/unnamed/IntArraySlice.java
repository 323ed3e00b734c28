/*
 * Presents the range of an int array from start inclusive to end exclusive as a fixed-size List of
 * Integers that reads and writes the shared array directly. Lookups box and unbox, equals and
 * hashCode work over element values in range order, and subList returns another view over the same
 * array with shifted bounds. add and remove are left to AbstractList, which rejects them, so the
 * size never changes.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable {
   public final int[] values;
   public final int start;
   public final int end;

   public IntArraySlice(int start, int end, int[] array) {
      this.values = array;
      this.start = start;
      this.end = end;
   }

   @Override
   public boolean contains(Object element) {
      if (!(element instanceof Integer)) {
         return false;
      } else {
         int value = (Integer) element;
         // The search runs only inside the range; a non-Integer argument, null included, is never
         // contained.
         return IntArrays.indexOf(this.values, value, this.start, this.end) != -1;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof IntArraySlice)) {
         // Any other list falls back to AbstractList's element-by-element comparison.
         return super.equals(other);
      } else {
         IntArraySlice sub = (IntArraySlice)other;
         int size = this.size();
         if (sub.size() != size) {
            return false;
         } else {
            for(int index = 0; index < size; ++index) {
               // Slices are compared by offset from their own starts, so slices over different
               // arrays or offsets holding the same values are equal.
               if (this.values[this.start + index] != sub.values[sub.start + index]) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public Object get(int index) {
      Preconditions2.checkElementIndex(index, this.size());
      return this.values[this.start + index];
   }

   @Override
   public int hashCode() {
      int result = 1;

      for(int i = this.start; i < this.end; ++i) {
         // This is the same 31-based formula List.hashCode uses, since an Integer hashes to its
         // own value, so equal lists of other types hash alike; e.g. [1, 2] gives (1*31+1)*31+2 =
         // 994.
         result = result * 31 + this.values[i];
      }

      return result;
   }

   @Override
   public int indexOf(Object element) {
      if (element instanceof Integer) {
         int value = (Integer) element;
         int found = IntArrays.indexOf(this.values, value, this.start, this.end);
         if (found >= 0) {
            // IntArrays.indexOf returns an array index, so start is subtracted; e.g. start 3 with
            // a hit at array index 5 gives list index 2.
            return found - this.start;
         }
      }

      return -1;
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   public int lastIndexOf(Object element) {
      if (element instanceof Integer) {
         int value = (Integer) element;

         // The scan runs backward from end-1, so the last match in the range wins.
         for(int i = this.end - 1; i >= this.start; --i) {
            if (this.values[i] == value) {
               if (i >= 0) {
                  return i - this.start;
               }
               break;
            }
         }
      }

      return -1;
   }

   @Override
   public Object set(int index, Object element) {
      Integer elem = (Integer)element;
      Preconditions2.checkElementIndex(index, this.size());
      int oldValue = this.values[this.start + index];
      // The write goes straight to the shared array, so any other slice over the same range sees
      // it, and a null element fails when unboxed.
      this.values[this.start + index] = elem;
      return oldValue;
   }

   @Override
   public int size() {
      return this.end - this.start;
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      Checks.checkPositionIndexes(fromIndex, toIndex, this.size());
      // The bounds are checked against this slice's size and then shifted by start; an empty range
      // returns the shared immutable empty list, not a slice.
      return (fromIndex == toIndex ? Collections.EMPTY_LIST : new IntArraySlice(this.start + fromIndex, this.start + toIndex, this.values));
   }

   @Override
   public String toString() {
      // The initial capacity allows about five characters per element.
      StringBuilder sb = new StringBuilder(this.size() * 5);
      sb.append('[');
      sb.append(this.values[this.start]);

      for(int i = this.start + 1; i < this.end; ++i) {
         sb.append(", ");
         sb.append(this.values[i]);
      }

      sb.append(']');
      return sb.toString();
   }
}
