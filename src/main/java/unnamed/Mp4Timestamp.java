/*
 * A value object holding creation and modification times and a timescale; the two-argument
 * constructor sets the timescale to -1. equals compares all three fields, and hashCode mixes the
 * same three fields, so equal objects hash alike.
 */
package unnamed;

public final class Mp4Timestamp implements DataHandler {

   public final long creationTime;
   public final long modificationTime;
   public final long timescale;

   public Mp4Timestamp(long creationTime, long modificationTime) {
      this.creationTime = creationTime;
      this.modificationTime = modificationTime;
      // -1 marks a timescale that was not given. equals treats it like any other value, so a
      // three-argument instance equals a two-argument one only if -1 was passed.
      this.timescale = -1L;
   }

   public Mp4Timestamp(long creationTime, long modificationTime, long timescale) {
      this.creationTime = creationTime;
      this.modificationTime = modificationTime;
      this.timescale = timescale;
   }
   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof Mp4Timestamp)) {
         return false;
      }
      Mp4Timestamp other = (Mp4Timestamp) obj;

      if (this.creationTime != other.creationTime) {
         return false;
      } else if (this.modificationTime != other.modificationTime) {
         return false;
      } else if (this.timescale != other.timescale) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Starting from 17, each step multiplies the running hash by 31 and adds one field's
      // hashLong, so swapping the creation and modification values changes the result.
      int hash = 17;
      hash = 31 * hash + LongArrays.hashLong(this.creationTime);
      hash = 31 * hash + LongArrays.hashLong(this.modificationTime);
      hash = 31 * hash + LongArrays.hashLong(this.timescale);
      return hash;
   }

   @Override
   public final String toString() {
      return "Mp4Timestamp: creation time=" + this.creationTime + ", modification time=" + this.modificationTime + ", timescale=" + this.timescale;
   }
}
