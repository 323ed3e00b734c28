/*
 * Base for a value tagged with a type in 0..255 plus encoded bytes, compared and hashed by both.
 */
package unnamed;

import java.util.Arrays;

public abstract class TypedValue2 {
   public final int type;
   public final byte[] encoded;

   public TypedValue2(int type, byte[] encoded) {
      // A type outside a single unsigned byte is rejected before any field is set, as is a null
      // encoded array.
      if(!ArrayUtil.isByteValue(type)) {
         Logger2.fail("'nameType' should be between 0 and 255");
         throw null;
      }
      if (encoded == null) {
         Log2.throwNullPointer("'encoded' cannot be null");
         throw null;
      }

      this.type = type;
      this.encoded = ArrayUtil2.copy(encoded);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TypedValue2)) {
         return false;
      } else {
         TypedValue2 that = (TypedValue2)other;
         // Byte arrays are compared by content, so separate arrays holding equal bytes match.
         return this.type != that.type?false:Arrays.equals(this.encoded, that.encoded);
      }
   }

   @Override
   public int hashCode() {
      return ArrayUtil2.hashBytes(this.encoded) ^ this.type;
   }

   @Override
   public String toString() {
      return "{type=" + NameTypes.toName((short)this.type) + ", value=" + HexEncoding.toHexString(this.encoded) + "}";
   }
}
