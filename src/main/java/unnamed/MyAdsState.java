/*
 * Holds a listings list, a promotion options list and a payments flag; two states are equal only
 * with equal lists and the same flag.
 */
package unnamed;

import java.util.List;

public final class MyAdsState {
    public final List listings;
    public final List promoOptions;
    public final boolean paymentsEnabled;

    public MyAdsState(List listings, List promoOptions, boolean paymentsEnabled) {
        this.listings = listings;
        this.promoOptions = promoOptions;
        this.paymentsEnabled = paymentsEnabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MyAdsState) {
                MyAdsState other = (MyAdsState)object;
                if (this.listings.equals(other.listings) && this.promoOptions.equals(other.promoOptions) && this.paymentsEnabled == other.paymentsEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the flag's hash to what StringHelpers.combineListHash derives from 31 times the
        // listings hash, 31 and promoOptions; it uses the same three fields as equals.
        return Boolean.hashCode(this.paymentsEnabled) + StringHelpers.combineListHash(this.listings.hashCode() * 31, 31, this.promoOptions);
    }

    @Override
    public final String toString() {
        // Labels the output SellaMyAds rather than the class name and closes it with the flag
        // through DrawableFactory.appendAll.
        return DrawableFactory.appendAll(new StringBuilder("SellaMyAds(listings=").append(this.listings).append(", promoOptions=").append(this.promoOptions).append(", paymentsEnabled="), this.paymentsEnabled, ")");
    }
}
