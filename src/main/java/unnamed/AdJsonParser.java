package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public abstract class AdJsonParser {
    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];

    public static StatusAd parseAd(JSONObject o) {
        String kind = o.optString("kind", "image");
        // brand falls back to "advertiser" when absent.
        String brand = JsonStrings.optNullableString("brand", o);
        if (brand == null) {
            brand = JsonStrings.optNullableString("advertiser", o);
        }
        // Missing fields take defaults: kind "image", CTA "Learn More", label "Sponsored",
        // destination "url", skip after 3000 ms, minimum display 2500 ms.
        return new StatusAd(
            o.optInt("id"),
            o.optInt("campaignId"),
            kind,
            CodecStateUtils.resolveMediaUrl(kind, "mediaUrl", o),
            JsonStrings.optNullableString("posterUrl", o),
            o.has("durationMs") && !o.isNull("durationMs") ? Long.valueOf(o.optLong("durationMs")) : null,
            JsonStrings.optNullableString("headline", o),
            brand,
            Objects.requireNonNull(o.optString("ctaLabel", "Learn More")),
            JsonStrings.optNullableString("ctaUrl", o),
            o.optLong("skipAfterMs", 3000L),
            o.optLong("minDisplayMs", 2500L),
            Objects.requireNonNull(o.optString("sponsoredLabel", "Sponsored")),
            JsonStrings.optNullableString("mediaUrlLow", o),
            JsonStrings.optNullableString("audioUrl", o),
            JsonStrings.optNullableString("audioTitle", o),
            Objects.requireNonNull(o.optString("destinationType", "url")),
            JsonStrings.optNullableString("advertiserHandle", o)
        );
    }
}
