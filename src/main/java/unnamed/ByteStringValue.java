/*
 * Holds a byte array as an Asn1Object. Its encoding goes through AudioPlayerHost.writeEncoded and
 * its size comes from AudioPlayerHost.encodedLength. Equality compares array content, and display
 * goes through Bytes.fromByteArray.
 */
package unnamed;

import java.util.Arrays;

public final class ByteStringValue extends Asn1Object implements DerEncodable {
   /**
    * The array is stored as passed, with no copy, so later writes to it change equality, hash,
    * size and encoded output.
    */
   public final byte[] bytes;

   public ByteStringValue(byte[] bytes) {
      this.bytes = bytes;
   }

   @Override
   public final String toDisplayString() {
      return Bytes.fromByteArray(this.bytes);
   }

   @Override
   public final int hashCode() {
      return ArrayUtil2.hashOf(this.bytes);
   }

   @Override
   public final boolean isEqualTo(Asn1Object other) {
      boolean equal;
      if(!(other instanceof ByteStringValue)) {
         equal = false;
      } else {
         ByteStringValue that = (ByteStringValue)other;
         equal = Arrays.equals(this.bytes, that.bytes);
      }

      return equal;
   }

   @Override
   public final void writeTo(AudioPlayerHost writer, boolean withTag) {
      // Writes with tag 21. computeSize depends only on the length and withTag.
      writer.writeEncoded(21, withTag, this.bytes);
   }

   @Override
   public final boolean isEmpty() {
      // Reports non-empty even for a zero-length array.
      return false;
   }

   @Override
   public final int computeSize(boolean withTag) {
      return AudioPlayerHost.encodedLength(this.bytes.length, withTag);
   }
}
