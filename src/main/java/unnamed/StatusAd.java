/*
 * Immutable record of one sponsored item in the status viewer: ids, media and poster URLs, text
 * labels, a call to action, timing limits and optional audio. Equality and hashing cover every
 * field in declaration order. Fields compared with equals are treated as non-null, and the rest
 * are treated as nullable. isVideo chooses between video and still-image handling based on the
 * kind string.
 */
package unnamed;

public final class StatusAd {
    public final int id;
    public final int campaignId;
    /**
     * Matched exactly and case-sensitively against "video" by isVideo.
     */
    public final String kind;
    public final String mediaUrl;
    /**
     * For video ads the viewer loads this poster as the still image instead of mediaUrl.
     */
    public final String posterUrl;
    /**
     * A boxed, nullable duration, unlike the primitive timing fields below.
     */
    public final Long durationMs;
    public final String headline;
    public final String brand;
    public final String ctaLabel;
    public final String ctaUrl;
    /**
     * skipAfterMs and minDisplayMs are primitive longs, so they are compared by value and hashed
     * through hashStep.
     */
    public final long skipAfterMs;
    public final long minDisplayMs;
    public final String sponsoredLabel;
    public final String mediaUrlLow;
    public final String audioUrl;
    public final String audioTitle;
    public final String destinationType;
    public final String advertiserHandle;

    public StatusAd(int id, int campaignId, String kind, String mediaUrl, String posterUrl, Long durationMs, String headline, String brand, String ctaLabel, String ctaUrl, long skipAfterMs, long minDisplayMs, String sponsoredLabel, String mediaUrlLow, String audioUrl, String audioTitle, String destinationType, String advertiserHandle) {
        this.id = id;
        this.campaignId = campaignId;
        this.kind = kind;
        this.mediaUrl = mediaUrl;
        this.posterUrl = posterUrl;
        this.durationMs = durationMs;
        this.headline = headline;
        this.brand = brand;
        this.ctaLabel = ctaLabel;
        this.ctaUrl = ctaUrl;
        this.skipAfterMs = skipAfterMs;
        this.minDisplayMs = minDisplayMs;
        this.sponsoredLabel = sponsoredLabel;
        this.mediaUrlLow = mediaUrlLow;
        this.audioUrl = audioUrl;
        this.audioTitle = audioTitle;
        this.destinationType = destinationType;
        this.advertiserHandle = advertiserHandle;
    }

    public final boolean isVideo() {
        // Calls equals on kind, so kind must be non-null; any other value, including "VIDEO",
        // counts as not a video.
        return this.kind.equals("video");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof accepts only StatusAd itself.
        if (!(obj instanceof StatusAd)) {
            return false;
        }
        StatusAd statusAd = (StatusAd) obj;
        // kind, mediaUrl, ctaLabel, sponsoredLabel and destinationType are compared with equals
        // called on this object, so they must be non-null here. The other references go through
        // areEqual, which accepts null.
        if (this.id == statusAd.id && this.campaignId == statusAd.campaignId && this.kind.equals(statusAd.kind) && this.mediaUrl.equals(statusAd.mediaUrl) && Intrinsics.areEqual(this.posterUrl, statusAd.posterUrl) && Intrinsics.areEqual(this.durationMs, statusAd.durationMs) && Intrinsics.areEqual(this.headline, statusAd.headline) && Intrinsics.areEqual(this.brand, statusAd.brand) && this.ctaLabel.equals(statusAd.ctaLabel) && Intrinsics.areEqual(this.ctaUrl, statusAd.ctaUrl) && this.skipAfterMs == statusAd.skipAfterMs && this.minDisplayMs == statusAd.minDisplayMs && this.sponsoredLabel.equals(statusAd.sponsoredLabel) && Intrinsics.areEqual(this.mediaUrlLow, statusAd.mediaUrlLow) && Intrinsics.areEqual(this.audioUrl, statusAd.audioUrl) && Intrinsics.areEqual(this.audioTitle, statusAd.audioTitle) && this.destinationType.equals(statusAd.destinationType) && Intrinsics.areEqual(this.advertiserHandle, statusAd.advertiserHandle)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        // The hash follows field order with multiplier 31. It starts from id's hash times 31,
        // folds in campaignId, then kind and mediaUrl.
        int headHash = StringHelpers.combineStringHash(StringHelpers.combineStringHash(StringHelpers.combineStringHash(this.campaignId, Integer.hashCode(this.id) * 31, 31), this.kind, 31), this.mediaUrl, 31);
        String posterUrl = this.posterUrl;
        // Stays 0 when advertiserHandle is null.
        int lastHash = 0;
        if (posterUrl == null) {
            fieldHash = 0;
        } else {
            fieldHash = posterUrl.hashCode();
        }
        // A null nullable field adds 0, and the running total is then multiplied by 31 for the
        // next field. Example: a running value h with a null posterUrl becomes h * 31.
        int withPoster = (headHash + fieldHash) * 31;
        Long durationMs = this.durationMs;
        if (durationMs == null) {
            fieldHash = 0;
        } else {
            fieldHash = durationMs.hashCode();
        }
        int withDuration = (withPoster + fieldHash) * 31;
        String headline = this.headline;
        if (headline == null) {
            fieldHash = 0;
        } else {
            fieldHash = headline.hashCode();
        }
        int withHeadline = (withDuration + fieldHash) * 31;
        String brand = this.brand;
        if (brand == null) {
            fieldHash = 0;
        } else {
            fieldHash = brand.hashCode();
        }
        // The non-null ctaLabel is folded in by combineStringHash after brand has been added and
        // the total multiplied by 31.
        int withCtaLabel = StringHelpers.combineStringHash((withHeadline + fieldHash) * 31, this.ctaLabel, 31);
        String ctaUrl = this.ctaUrl;
        if (ctaUrl == null) {
            fieldHash = 0;
        } else {
            fieldHash = ctaUrl.hashCode();
        }
        // The two long fields pass through hashStep in order, skipAfterMs first and then
        // minDisplayMs.
        int withDisplayTimes = DrawableFactory.hashStep(DrawableFactory.hashStep((withCtaLabel + fieldHash) * 31, 31, this.skipAfterMs), 31, this.minDisplayMs);
        String sponsoredLabel = this.sponsoredLabel;
        // sponsoredLabel is combined without a null branch, so it must be non-null here, as in
        // equals.
        int withSponsoredLabel = StringHelpers.combineStringHash(withDisplayTimes, sponsoredLabel, 31);
        String mediaUrlLow = this.mediaUrlLow;
        if (mediaUrlLow == null) {
            fieldHash = 0;
        } else {
            fieldHash = mediaUrlLow.hashCode();
        }
        int withMediaUrlLow = (withSponsoredLabel + fieldHash) * 31;
        String audioUrl = this.audioUrl;
        if (audioUrl == null) {
            fieldHash = 0;
        } else {
            fieldHash = audioUrl.hashCode();
        }
        int withAudioUrl = (withMediaUrlLow + fieldHash) * 31;
        String audioTitle = this.audioTitle;
        if (audioTitle == null) {
            fieldHash = 0;
        } else {
            fieldHash = audioTitle.hashCode();
        }
        int withDestinationType = StringHelpers.combineStringHash((withAudioUrl + fieldHash) * 31, this.destinationType, 31);
        String advertiserHandle = this.advertiserHandle;
        if (advertiserHandle != null) {
            lastHash = advertiserHandle.hashCode();
        }
        // The last field is added without a final multiplication, which ends the chain.
        return withDestinationType + lastHash;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; null fields print as null.
        return "StatusAd(id=" + this.id + ", campaignId=" + this.campaignId + ", kind=" + this.kind + ", mediaUrl=" + this.mediaUrl + ", posterUrl=" + this.posterUrl + ", durationMs=" + this.durationMs + ", headline=" + this.headline + ", brand=" + this.brand + ", ctaLabel=" + this.ctaLabel + ", ctaUrl=" + this.ctaUrl + ", skipAfterMs=" + this.skipAfterMs + ", minDisplayMs=" + this.minDisplayMs + ", sponsoredLabel=" + this.sponsoredLabel + ", mediaUrlLow=" + this.mediaUrlLow + ", audioUrl=" + this.audioUrl + ", audioTitle=" + this.audioTitle + ", destinationType=" + this.destinationType + ", advertiserHandle=" + this.advertiserHandle + ")";
    }
}
