/*
 * An immutable record of three strings: a GIF id, its full URL and its preview URL. Equality and
 * hashing cover all three strings.
 */
package unnamed;

public final class GifItem {
    public final String gifId;
    public final String url;
    public final String previewUrl;

    public GifItem(String str, String str2, String str3) {
        this.gifId = str;
        this.url = str2;
        this.previewUrl = str3;
    }

    /** A GIF of the GIF search (its size, when known, is not kept). */
    public GifItem(String gifId, String previewUrl, String fullUrl, Integer width, Integer height) {
        // The preview and full URLs are passed in the other order here, so fullUrl ends up in url
        // and previewUrl in previewUrl.
        this(gifId, fullUrl, previewUrl);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GifItem)) {
            return false;
        }
        GifItem gifItem = (GifItem) obj;
        // Calls equals on this object's own fields, so all three fields must be non-null.
        return this.gifId.equals(gifItem.gifId) && this.url.equals(gifItem.url) && this.previewUrl.equals(gifItem.previewUrl);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal items get equal hash codes.
        return this.previewUrl.hashCode() + StringHelpers.combineStringHash(this.gifId.hashCode() * 31, this.url, 31);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendIntAndString(StringHelpers.buildFiveStrings("Gif(id=", this.gifId, ", url=", this.url, ", previewUrl="), this.previewUrl, ")");
    }
}
