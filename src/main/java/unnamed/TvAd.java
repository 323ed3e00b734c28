/*
 * Immutable ad record with nine fields. equals and hashCode cover every field, and hashCode counts
 * a null advertiser or targetUrl as 0. imageUrl, ctaLabel and sponsoredLabel are dereferenced and
 * must be non-null. toString lists every field as TvAd(id=..., ..., sponsoredLabel=...).
 */
package unnamed;

public final class TvAd {
    public final long id;
    public final long campaignId;
    public final String imageUrl;
    public final int width;
    public final int height;
    public final String advertiser;
    public final String ctaLabel;
    public final String targetUrl;
    public final String sponsoredLabel;

    public TvAd(long id, long campaignId, String imageUrl, int width, int height, String advertiser, String ctaLabel, String targetUrl, String sponsoredLabel) {
        super();
        this.id = id;
        this.campaignId = campaignId;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.advertiser = advertiser;
        this.ctaLabel = ctaLabel;
        this.targetUrl = targetUrl;
        this.sponsoredLabel = sponsoredLabel;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true without comparing any fields.
        if (this != other) {
            if (other instanceof TvAd) {
                TvAd that = (TvAd)other;
                // Fields are compared in declaration order, and the check stops at the first
                // mismatch.
                if (this.id == that.id && this.campaignId == that.campaignId && this.imageUrl.equals(that.imageUrl) && this.width == that.width && this.height == that.height && Intrinsics.a(this.advertiser, that.advertiser) && this.ctaLabel.equals(that.ctaLabel) && Intrinsics.a(this.targetUrl, that.targetUrl) && this.sponsoredLabel.equals(that.sponsoredLabel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, then mixes in campaignId and each later field through
        // the helpers with multiplier 31, keeping declaration order.
        int result = StringHelpers.combineStringHash(DrawableFactory.hashStep(Long.hashCode(this.id) * 31, 31, this.campaignId), this.imageUrl, 31);
        result = StringHelpers.combineStringHash(this.width, result, 31);
        result = StringHelpers.combineStringHash(this.height, result, 31);
        String advertiser = this.advertiser;
        int advertiserHash;
        if (advertiser != null) {
            advertiserHash = advertiser.hashCode();
        } else {
            advertiserHash = 0;
        }

        result = StringHelpers.combineStringHash((result + advertiserHash) * 31, this.ctaLabel, 31);
        String targetUrl = this.targetUrl;
        int targetUrlHash = 0;
        if (targetUrl != null) {
            targetUrlHash = targetUrl.hashCode();
        }

        // Example: a running value of 10 with a null targetUrl becomes 310, and sponsoredLabel's
        // hash is added to that without another multiply.
        result = (result + targetUrlHash) * 31;
        return this.sponsoredLabel.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = DrawableFactory.startBuilder(this.id, "TvAd(id=", ", campaignId=");
        builder.append(this.campaignId);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        // Each call receives two label and value pairs.
        Registry.appendFields(builder, ", advertiser=", this.advertiser, ", ctaLabel=", this.ctaLabel);
        Registry.appendFields(builder, ", targetUrl=", this.targetUrl, ", sponsoredLabel=", this.sponsoredLabel);
        return builder.append(")").toString();
    }
}
