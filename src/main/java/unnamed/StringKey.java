/*
 * Key that wraps one string, which may be null. EMPTY holds null, and both equality and hash
 * depend only on the wrapped string.
 */
package unnamed;

import java.util.Arrays;

public final class StringKey implements ClientOptions {
   public static final StringKey EMPTY = new StringKey(null);
   public final String value;

   public StringKey(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof StringKey)) {
         return false;
      } else {
         StringKey other = (StringKey) obj;
         // Two keys that both wrap null are equal, so any key built with null equals EMPTY.
         return Equality.areEqual(this.value, other.value);
      }
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{this.value};
      // Arrays.hashCode of a one-element array gives 31 plus the string's hash, and 31 when value
      // is null.
      return Arrays.hashCode(values);
   }
}
