/*
 * Wraps one FeedAd as a feed row. Its equality, hash and text form all come from that ad, so two
 * rows that hold equal ads count as the same row.
 */
package unnamed;

public final class AdItem extends FeedRow {
   public final FeedAd ad;

   public AdItem(FeedAd ad) {
      this.ad = ad;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance matches at once. Otherwise only another AdItem whose ad is equal
      // matches, and anything else, including null, gives false.
      if (this != other) {
         if (other instanceof AdItem) {
            AdItem that = (AdItem)other;
            if (this.ad.equals(that.ad)) {
               return true;
            }
         }

         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.ad.hashCode();
   }

   @Override
   public final String toString() {
      return (new StringBuilder("AdItem(ad=")).append(this.ad).append(")").toString();
   }
}
