package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Holds the app's shared image loader. The application publishes it at start, under this class's
 * lock.
 */
public final class ImageLoaders {
    public static ImageLoader2 imageLoader;

    /** For the lookup-table role: which table an instance stands for (12: ControlMessageType). */
    public final int kind;

    private ImageLoaders() {
        this.kind = 0;
    }

    /** A lookup table of the given kind (the table role, e.g. ControlMessageType.LOOKUP). */
    public ImageLoaders(int kind) {
        this.kind = kind;
    }

    /** The shared loader; the application publishes it at start, so the context isn't needed. */
    public static synchronized ImageLoader2 imageLoader(Context context) {
        return imageLoader;
    }

    /** Same as {@link #imageLoader(Context)}. */
    public static ImageLoader2 get(Context context) {
        return imageLoader(context);
    }

    /** Same as {@link #imageLoader(Context)}. */
    public static ImageLoader2 with(Context context) {
        return imageLoader(context);
    }

    /** Same as {@link #imageLoader(Context)}. */
    public static ImageLoader2 forContext(Context context) {
        return imageLoader(context);
    }

    /** Same as {@link #imageLoader(Context)}. */
    public static ImageLoader2 getLoader(Context context) {
        return imageLoader(context);
    }

    /** Loads on the calling thread (not the main thread). */
    public static ImageResult executeBlocking(ImageLoader2 loader, ImageRequest request) {
        return loader.execute(request);
    }

    /**
     * A Sella ad's card summary (the listings, trending, shop and my-ads lists, and the detail's
     * "listing" object); the keys are SellaListing's field names. Absent numbers are null.
     */
    public static SellaListing listingFromJson(JSONObject json) {
        String title = JsonStrings.stringOrNull("title", json);
        return new SellaListing(json.optLong("id", 0), json.optString("slug"), title != null ? title : "",
                json.has("price") && !json.isNull("price") ? Long.valueOf(json.optLong("price")) : null,
                json.optString("priceLabel"), JsonStrings.stringOrNull("county", json),
                JsonStrings.stringOrNull("category", json), JsonStrings.stringOrNull("categorySlug", json),
                JsonStrings.stringOrNull("condition", json), JsonStrings.stringOrNull("photoUrl", json),
                JsonStrings.stringOrNull("photoBg", json), json.optInt("photoCount", 0),
                json.optBoolean("sellerVerified", false), json.optBoolean("featured", false),
                JsonStrings.stringOrNull("wasLabel", json),
                json.has("discountPct") && !json.isNull("discountPct") ? Integer.valueOf(json.optInt("discountPct")) : null,
                json.optBoolean("negotiable", false), json.optBoolean("sponsored", false),
                JsonStrings.stringOrNull("rentPeriod", json),
                json.has("minOrderQty") && !json.isNull("minOrderQty") ? Integer.valueOf(json.optInt("minOrderQty")) : null,
                JsonStrings.stringOrNull("postedAt", json));
    }

    /** Same as {@link #listingFromJson(JSONObject)}. */
    public static SellaListing parseListing(JSONObject json) {
        return listingFromJson(json);
    }

    /** Same as {@link #listingFromJson(JSONObject)}. */
    public static SellaListing parse(JSONObject json) {
        return listingFromJson(json);
    }
}
