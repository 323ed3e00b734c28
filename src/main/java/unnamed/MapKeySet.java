/*
 * Immutable key-set view over a LookupMap: membership and size read the map, while iteration and
 * array copying are delegated to the precomputed key list.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends ImmutableSetBase {

   public final transient LookupMap map;
   public final transient ImmutableCollectionBase keyList;

   public MapKeySet(LookupMap map, ImmutableCollectionBase keyList) {
      super(0);
      this.map = map;
      this.keyList = keyList;
   }

   @Override
   public final int copyIntoArray(Object[] array) {
      return this.keyList.copyIntoArray(array);
   }

   @Override
   public final boolean contains(Object element) {
      // A key counts as present only when the map returns a non-null value for it.
      Object value = this.map.get(element);
      return value != null;
   }

   @Override
   public final IteratorLike unmodifiableIterator() {
      return this.keyList.listIterator(0);
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
