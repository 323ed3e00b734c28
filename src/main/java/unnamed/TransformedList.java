/*
 * A list view that converts each backing element with function every time it is read. Size,
 * emptiness and removal go straight to the backing list, so a change through either one shows in
 * the other. Converted values are never cached.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList implements RandomAccess, Serializable {
   public final List fromList;
   public final Converter2 function;

   public TransformedList(Converter2 fn, List fromList) {
      fromList.getClass();
      this.fromList = fromList;
      this.function = fn;
   }

   @Override
   public final Object get(int index) {
      Object element = this.fromList.get(index);
      // Every call converts again, so reading the same index twice runs the function twice.
      return this.function.convert(element);
   }

   @Override
   public final boolean isEmpty() {
      return this.fromList.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator();
   }

   @Override
   public final ListIterator listIterator(int index) {
      ListIterator delegate = this.fromList.listIterator(index);
      // Iteration goes through a MappingListIterator over the backing list's iterator at the same
      // index.
      return new MappingListIterator(this, delegate, 0);
   }

   @Override
   public final Object remove(int index) {
      Object element = this.fromList.remove(index);
      // The backing list loses the element, and the caller gets it back converted.
      return this.function.convert(element);
   }

   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      // The backing sublist is cleared in one call rather than removed element by element. For
      // example, removeRange(1, 3) drops the backing elements at index 1 and 2.
      this.fromList.subList(fromIndex, toIndex).clear();
   }

   @Override
   public final int size() {
      return this.fromList.size();
   }
}
