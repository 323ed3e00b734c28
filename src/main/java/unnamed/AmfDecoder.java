/*
 * Decodes AMF0-style script values from a ByteReader. readValue dispatches on a one-byte type
 * marker, and its object, ECMA-array and strict-array cases call back into it for each element,
 * while readString and readMap handle the length-prefixed pieces. Every reader advances the shared
 * buffer position, so values must be read strictly in stream order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder extends AbstractPlayer {
   public long[] frameOffsets;
   public long[] timeStamps;
   public long duration;

   public AmfDecoder(int kind, Object payload) {
      super(kind, payload);
   }

   public static Serializable readValue(int type, ByteReader buffer) {
      switch(type) {
      case 0:
         // Numbers arrive as the raw bits of a double, read as a long.
         return Double.longBitsToDouble(buffer.readLong());
      case 1:
         boolean flag;
         // Only a byte of exactly 1 counts as true; 0, 2 or any other value gives false.
         if (buffer.readUnsignedByte() == 1) {
            flag = true;
         } else {
            flag = false;
         }

         return flag;
      case 2:
         return readString(buffer);
      case 3:
         HashMap hashMap = new HashMap();

         // Object properties carry no count: name and marker pairs repeat until the end marker,
         // and because the name is read before the marker is checked, the closing record's name is
         // consumed too.
         while(true) {
            String key = readString(buffer);
            int valueType = buffer.readUnsignedByte();
            // type 9 ends the object
            if (valueType == 9) {
               return hashMap;
            }

            Serializable value = readValue(valueType, buffer);
            // Markers this method does not handle yield null, so such entries are left out instead
            // of being stored as null.
            if (value != null) {
               hashMap.put(key, value);
            }
         }
      case 8:
         return readMap(buffer);
      case 10:
         // A strict array gives its element count up front, then typed values with no names.
         int arrayLength = buffer.readUnsignedIntToInt();
         ArrayList list = new ArrayList(initialCapacity(arrayLength, buffer));

         for(int i = 0; i < arrayLength; ++i) {
            Serializable value = readValue(buffer.readUnsignedByte(), buffer);
            if (value != null) {
               list.add(value);
            }
         }

         return list;
      case 11:
         // A date is a double of epoch milliseconds, truncated to long, followed by a 2-byte field
         // that is skipped.
         Date date = new Date((long)Double.longBitsToDouble(buffer.readLong()));
         buffer.skipBytes(2);
         return date;
      default:
         return null;
      }
   }

   public static HashMap readMap(ByteReader buffer) {
      // Unlike type 3, this form states its entry count up front, so no end marker is read here.
      int count = buffer.readUnsignedIntToInt();
      HashMap hashMap = new HashMap(initialCapacity(count, buffer));

      for(int i = 0; i < count; ++i) {
         String key = readString(buffer);
         Serializable value = readValue(buffer.readUnsignedByte(), buffer);
         if (value != null) {
            hashMap.put(key, value);
         }
      }

      return hashMap;
   }

   // every entry takes at least one byte, so the bytes left bound the entry count
   private static int initialCapacity(int count, ByteReader buffer) {
      // The max with zero matters because the ArrayList and HashMap constructors reject a negative
      // capacity; e.g. count 1000 with 40 bytes left gives capacity 40.
      return Math.max(0, Math.min(count, buffer.data.length - buffer.position));
   }

   public static String readString(ByteReader buffer) {
      int stringSize = buffer.readUnsignedShort();
      int offset = buffer.position;
      buffer.skipBytes(stringSize);
      // The length is an unsigned 16-bit byte count, and the bytes are decoded with the platform
      // default charset; e.g. length 5 at position 10 takes bytes 10 to 14 and leaves the position
      // at 15.
      return new String(buffer.data, offset, stringSize);
   }
}
