/*
 * Map entry holding a fixed key and a WrappedList value. setValue always throws
 * UnsupportedOperationException, so the pairing cannot change through the entry.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends EntryBase implements Serializable {

   public final Object key;
   public final WrappedList value;

   public ImmutableEntry(Object key, WrappedList value) {
      super(false, 1);

      this.key = key;
      this.value = value;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Object setValue(Object obj) {
      throw new UnsupportedOperationException();
   }
}
