/*
 * Value key built from a pair, taking a MetricId from the first element and an Integer count from
 * the second. equals and hashCode cover both fields plus two fixed null slots, which always
 * compare equal and each add the same amount to the hash.
 */
package unnamed;

import java.util.Arrays;

public final class ResultKey {
   public final MetricId key;
   public final Integer count;

   public ResultKey(Pair2 evaluator) {
      Object value = evaluator.first;
      // The casts throw ClassCastException if the pair holds other types; null elements pass them.
      this.key = (MetricId)value;
      value = evaluator.second;
      this.count = (Integer)value;
   }

   public boolean equals(Object obj) {
      boolean result = true;
      if (obj == this) {
         return result;
      } else if (!(obj instanceof ResultKey)) {
         return false;
      } else {
         ResultKey other = (ResultKey)obj;
         Object mine = this.key;
         Object theirs = other.key;
         if (!Equality.areEqual(mine, theirs)) {
            result = false;
         } else {
            mine = this.count;
            theirs = other.count;
            if (!Equality.areEqual(mine, theirs)) {
               result = false;
            } else {
               if (!Equality.areEqual((Object)null, (Object)null)) {
                  result = false;
               } else {
                  if (!Equality.areEqual((Object)null, (Object)null)) {
                     result = false;
                  } else {
                     return result;
                  }
               }
            }
         }

         return result;
      }
   }

   public int hashCode() {
      Object[] values = new Object[4];
      Integer count = this.count;
      values[0] = this.key;
      values[1] = count;
      values[2] = null;
      values[3] = null;
      // Hashes four slots in order: key, count and two nulls, each null adding 0 before the next
      // multiply by 31.
      return Arrays.hashCode(values);
   }
}
