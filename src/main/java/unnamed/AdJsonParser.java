/*
 * Builds a StatusAd from one JSON object. Optional text fields become null when absent, and the
 * other fields fall back to fixed defaults, so the constructor gets a value or null for every
 * argument.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public abstract class AdJsonParser {
    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];

    public static StatusAd parseAd(JSONObject o) {
        String kind = o.optString("kind", "image");
        // A missing "brand" falls back to "advertiser", and brand stays null only when both keys
        // are absent.
        String brand = JsonStrings.optStringOrNull("brand", o);
        if (brand == null) {
            brand = JsonStrings.optStringOrNull("advertiser", o);
        }
        // durationMs is null both when the key is absent and when it holds JSON null, so the ad
        // can tell "no duration" apart from 0. Ids use optInt and become 0 when missing. Skip and
        // display times default to 3000 and 2500 ms.
        return new StatusAd(
            o.optInt("id"),
            o.optInt("campaignId"),
            kind,
            DrawableFactory.checkedOptString(kind, "mediaUrl", o),
            JsonStrings.optStringOrNull("posterUrl", o),
            o.has("durationMs") && !o.isNull("durationMs") ? Long.valueOf(o.optLong("durationMs")) : null,
            JsonStrings.optStringOrNull("headline", o),
            brand,
            Objects.requireNonNull(o.optString("ctaLabel", "Learn More")),
            JsonStrings.optStringOrNull("ctaUrl", o),
            o.optLong("skipAfterMs", 3000L),
            o.optLong("minDisplayMs", 2500L),
            Objects.requireNonNull(o.optString("sponsoredLabel", "Sponsored")),
            JsonStrings.optStringOrNull("mediaUrlLow", o),
            JsonStrings.optStringOrNull("audioUrl", o),
            JsonStrings.optStringOrNull("audioTitle", o),
            Objects.requireNonNull(o.optString("destinationType", "url")),
            JsonStrings.optStringOrNull("advertiserHandle", o)
        );
    }
}
