/*
 * Immutable key that identifies a track by stream type and 16-bit pid, with equality and hashing
 * over both fields.
 */
package unnamed;

public final class TrackKey {
   public final StreamType codec;
   public final short pid;

   public TrackKey(StreamType codec, short pid) {
      this.codec = codec;
      this.pid = pid;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackKey)) {
         return false;
      } else {
         TrackKey that = (TrackKey)other;
         if (this.codec != that.codec || this.pid != that.pid) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      int result = this.codec.hashCode();
      result = 31 * result + Short.hashCode(this.pid);
      // A constant false term is mixed in, matching the fixed discontinuity=false in toString; it
      // shifts every hash the same way and has no effect on equality.
      result = result * 31 + Boolean.hashCode(false);
      return result;
   }

   @Override
   public String toString() {
      return "Track(codec=" + this.codec + ", pid=" + this.pid + ", discontinuity=false)";
   }
}
