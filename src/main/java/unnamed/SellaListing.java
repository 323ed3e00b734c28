/*
 * Immutable record for one listing, with 21 fields covering price, location, photos, seller and
 * promotion flags, and the posting time. formatPostedAt turns the raw postedAt string into a
 * display label: a relative label for the last week, and a short date otherwise. equals, hashCode
 * and toString cover every field in declaration order.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class SellaListing {
    public final long id;
    public final String slug;
    public final String title;
    /**
     * price is nullable, and priceLabel is kept alongside it for display.
     */
    public final Long price;
    public final String priceLabel;
    public final String county;
    public final String category;
    public final String categorySlug;
    public final String condition;
    public final String photoUrl;
    public final String photoBg;
    public final int photoCount;
    public final boolean sellerVerified;
    public final boolean featured;
    public final String wasLabel;
    public final Integer discountPct;
    public final boolean negotiable;
    public final boolean sponsored;
    public final String rentPeriod;
    public final Integer minOrderQty;
    public final String postedAt;

    public SellaListing(long id, String slug, String title, Long price, String priceLabel, String county, String category, String categorySlug, String condition, String photoUrl, String photoBg, int photoCount, boolean sellerVerified, boolean featured, String wasLabel, Integer discountPct, boolean negotiable, boolean sponsored, String rentPeriod, Integer minOrderQty, String postedAt) {
        this.id = id;
        this.slug = slug;
        this.title = title;
        this.price = price;
        this.priceLabel = priceLabel;
        this.county = county;
        this.category = category;
        this.categorySlug = categorySlug;
        this.condition = condition;
        this.photoUrl = photoUrl;
        this.photoBg = photoBg;
        this.photoCount = photoCount;
        this.sellerVerified = sellerVerified;
        this.featured = featured;
        this.wasLabel = wasLabel;
        this.discountPct = discountPct;
        this.negotiable = negotiable;
        this.sponsored = sponsored;
        this.rentPeriod = rentPeriod;
        this.minOrderQty = minOrderQty;
        this.postedAt = postedAt;
    }

    /**
     * Returns null when postedAt is missing or TextFormatter.parseTime cannot read it, so callers
     * must handle null.
     */
    public final String formatPostedAt() {
        String e;
        String iso = this.postedAt;
        if (iso == null) {
            return null;
        }
        Long ms = TextFormatter.parseTime(iso);
        Long it = ms;
        if (it == null) {
            return null;
        }
        // j is in epoch milliseconds. A future timestamp gives a negative difference, so it also
        // takes the relative branch.
        long j = it;
        // Within the last week: relative label; otherwise a date, with the year only when it differs
        if (System.currentTimeMillis() - j < 604800000L) {
            e = TextFormatter.relative(iso);
        } else {
            // Field 1 is Calendar.YEAR. Both calendars use the default time zone, so the year test
            // follows the device's zone.
            int i = Calendar.getInstance().get(1);
            Calendar ts = Calendar.getInstance();
            ts.setTimeInMillis(j);
            boolean z = true;
            if (i != ts.get(1)) {
                z = false;
            }
            // A date in the current year prints like "5 Mar". An older one also gets the year.
            String pattern = z ? "d MMM" : "d MMM yyyy";
            // Locale.ENGLISH keeps month abbreviations in English whatever the device language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            e = simpleDateFormat.format(new Date(j));
        }
        return e;
    }

    @Override
    public final boolean equals(Object a1) {
        boolean b;
        if (this != a1) {
            if (a1 instanceof SellaListing) {
                SellaListing sellaListing = (SellaListing) a1;
                // slug, title and priceLabel are compared with equals directly, so a null in any
                // of them throws here. The other references go through Intrinsics.areEqual.
                if (this.id != sellaListing.id || !this.slug.equals(sellaListing.slug) || !this.title.equals(sellaListing.title) || !Intrinsics.areEqual(this.price, sellaListing.price) || !this.priceLabel.equals(sellaListing.priceLabel) || !Intrinsics.areEqual(this.county, sellaListing.county) || !Intrinsics.areEqual(this.category, sellaListing.category) || !Intrinsics.areEqual(this.categorySlug, sellaListing.categorySlug) || !Intrinsics.areEqual(this.condition, sellaListing.condition) || !Intrinsics.areEqual(this.photoUrl, sellaListing.photoUrl) || !Intrinsics.areEqual(this.photoBg, sellaListing.photoBg) || this.photoCount != sellaListing.photoCount || this.sellerVerified != sellaListing.sellerVerified || this.featured != sellaListing.featured || !Intrinsics.areEqual(this.wasLabel, sellaListing.wasLabel) || !Intrinsics.areEqual(this.discountPct, sellaListing.discountPct) || this.negotiable != sellaListing.negotiable || this.sponsored != sellaListing.sponsored || !Intrinsics.areEqual(this.rentPeriod, sellaListing.rentPeriod) || !Intrinsics.areEqual(this.minOrderQty, sellaListing.minOrderQty) || !Intrinsics.areEqual(this.postedAt, sellaListing.postedAt)) {
                    b = false;
                } else {
                    b = true;
                }
                return b;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying the running total by 31. Nullable references add
        // 0 when null.
        int hashCode = StringHelpers.combineStringHash(StringHelpers.combineStringHash(Long.hashCode(this.id) * 31, this.slug, 31), this.title, 31);
        int i = 0;
        Long l = this.price;
        int hashCode2 = StringHelpers.combineStringHash((hashCode + (l == null ? 0 : l.hashCode())) * 31, this.priceLabel, 31);
        String str = this.county;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.category;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.categorySlug;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.condition;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.photoUrl;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.photoBg;
        int hashCode8 = (hashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        // photoCount is folded in before the two booleans, matching the field order.
        int booleanHash = BooleanHashUtils.combineBooleanHash(BooleanHashUtils.combineBooleanHash(StringHelpers.combineStringHash(this.photoCount, hashCode8, 31), 31, this.sellerVerified), 31, this.featured);
        String str7 = this.wasLabel;
        int i3 = (booleanHash + (str7 == null ? 0 : str7.hashCode())) * 31;
        Integer num = this.discountPct;
        int i4 = i3 + (num == null ? 0 : num.hashCode());
        int b = BooleanHashUtils.combineBooleanHash(BooleanHashUtils.combineBooleanHash(i4 * 31, 31, this.negotiable), 31, this.sponsored);
        String str8 = this.rentPeriod;
        int i5 = (b + (str8 == null ? 0 : str8.hashCode())) * 31;
        Integer num2 = this.minOrderQty;
        int i6 = i5 + (num2 == null ? 0 : num2.hashCode());
        String str9 = this.postedAt;
        if (str9 != null) {
            i = str9.hashCode();
        }
        // postedAt is added last, and i stays 0 when it is null.
        int i7 = i6 * 31;
        return i7 + i;
    }

    @Override
    public final String toString() {
        StringBuilder q = new StringBuilder("SellaListing(id=").append(this.id).append(", slug=").append(this.slug).append(", title=").append(this.title).append(", price=").append(this.price);
        // Fields are printed in the same order as they are declared.
        Registry.appendFields(q, ", priceLabel=", this.priceLabel, ", county=", this.county);
        Registry.appendFields(q, ", category=", this.category, ", categorySlug=", this.categorySlug);
        Registry.appendFields(q, ", condition=", this.condition, ", photoUrl=", this.photoUrl);
        StringBuilder append2 = q.append(", photoBg=").append(this.photoBg).append(", photoCount=").append(this.photoCount).append(", sellerVerified=").append(this.sellerVerified).append(", featured=").append(this.featured).append(", wasLabel=").append(this.wasLabel).append(", discountPct=").append(this.discountPct).append(", negotiable=").append(this.negotiable).append(", sponsored=").append(this.sponsored).append(", rentPeriod=").append(this.rentPeriod);
        StringBuilder append3 = append2.append(", minOrderQty=").append(this.minOrderQty);
        return BooleanHashUtils.appendFieldAndBuild(append3, ", postedAt=", this.postedAt, ")");
    }
}
