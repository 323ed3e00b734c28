/*
 * Immutable record of a shop profile: key, name, handle, media links, flags, since, location,
 * active ad count, rating figures and isOwner. equals compares every field, calling equals on key
 * and name directly and using Intrinsics.areEqual for the nullable ones. hashCode folds the same
 * fields in the same order with multiplier 31. toString prints each field under the label
 * SellaShop.
 */
package unnamed;

public final class ShopProfile {
    public final String key;
    public final String name;
    public final boolean business;
    public final String avatar;
    public final String banner;
    public final String tagline;
    public final boolean verified;
    public final String since;
    public final String location;
    public final int activeAds;
    public final String handle;
    /**
     * Nullable. In equals, a null average differs from any number, and in hashCode it adds 0.
     */
    public final Double ratingAverage;
    public final int ratingCount;
    public final boolean isOwner;

    public ShopProfile(String key, String name, boolean business, String avatar, String banner, String tagline, boolean verified, String since, String location, int activeAds, String handle, Double ratingAverage, int ratingCount, boolean isOwner) {
        this.key = key;
        this.name = name;
        this.business = business;
        this.avatar = avatar;
        this.banner = banner;
        this.tagline = tagline;
        this.verified = verified;
        this.since = since;
        this.location = location;
        this.activeAds = activeAds;
        this.handle = handle;
        this.ratingAverage = ratingAverage;
        this.ratingCount = ratingCount;
        this.isOwner = isOwner;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopProfile)) {
            return false;
        }
        ShopProfile shopProfile = (ShopProfile) obj;
        // key and name are compared with their own equals, so both must be non-null; every other
        // reference field tolerates null.
        return this.key.equals(shopProfile.key) && this.name.equals(shopProfile.name) && this.business == shopProfile.business && Intrinsics.areEqual(this.avatar, shopProfile.avatar) && Intrinsics.areEqual(this.banner, shopProfile.banner) && Intrinsics.areEqual(this.tagline, shopProfile.tagline) && this.verified == shopProfile.verified && Intrinsics.areEqual(this.since, shopProfile.since) && Intrinsics.areEqual(this.location, shopProfile.location) && this.activeAds == shopProfile.activeAds && Intrinsics.areEqual(this.handle, shopProfile.handle) && Intrinsics.areEqual(this.ratingAverage, shopProfile.ratingAverage) && this.ratingCount == shopProfile.ratingCount && this.isOwner == shopProfile.isOwner;
    }

    public final int hashCode() {
        // The chain starts at key.hashCode() times 31 and folds in name and business through
        // helpers; every later step follows the same pattern as hashCode's other steps.
        int businessHash = HashUtils.combineBooleanHash(StringHelpers.combineStringHash(this.key.hashCode() * 31, this.name, 31), 31, this.business);
        String avatar = this.avatar;
        // A null field adds 0, so a null avatar and an avatar whose hash is 0 hash alike, but
        // equals still tells them apart.
        int avatarHash = (businessHash + (avatar == null ? 0 : avatar.hashCode())) * 31;
        String banner = this.banner;
        int bannerHash = (avatarHash + (banner == null ? 0 : banner.hashCode())) * 31;
        String tagline = this.tagline;
        int verifiedHash = HashUtils.combineBooleanHash((bannerHash + (tagline == null ? 0 : tagline.hashCode())) * 31, 31, this.verified);
        String since = this.since;
        int sinceHash = (verifiedHash + (since == null ? 0 : since.hashCode())) * 31;
        String location = this.location;
        // activeAds and ratingCount are folded through the same helper used for name, keeping the
        // field order that equals uses.
        int activeAdsHash = StringHelpers.combineStringHash(this.activeAds, (sinceHash + (location == null ? 0 : location.hashCode())) * 31, 31);
        String handle = this.handle;
        int handleHash = (activeAdsHash + (handle == null ? 0 : handle.hashCode())) * 31;
        Double ratingAverage = this.ratingAverage;
        // isOwner's hash is added last, with no further multiply by 31.
        return Boolean.hashCode(this.isOwner) + StringHelpers.combineStringHash(this.ratingCount, (handleHash + (ratingAverage != null ? ratingAverage.hashCode() : 0)) * 31, 31);
    }

    public final String toString() {
        // The printed label is SellaShop(...), not the class name, so searches in logs need that
        // label.
        StringBuilder builder = StringHelpers.buildFiveStrings("SellaShop(key=", this.key, ", name=", this.name, ", business=");
        builder.append(this.business);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", banner=");
        // banner, tagline and the verified label are appended by Registry.appendFields in that
        // order, before the verified value itself.
        Registry.appendFields(builder, this.banner, ", tagline=", this.tagline, ", verified=");
        builder.append(this.verified);
        builder.append(", since=");
        builder.append(this.since);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", activeAds=");
        builder.append(this.activeAds);
        builder.append(", handle=");
        builder.append(this.handle);
        builder.append(", ratingAverage=");
        builder.append(this.ratingAverage);
        builder.append(", ratingCount=");
        builder.append(this.ratingCount);
        builder.append(", isOwner=");
        builder.append(this.isOwner);
        builder.append(")");
        return builder.toString();
    }
}
