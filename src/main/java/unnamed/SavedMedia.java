/*
 * Immutable record of one saved media item. It formats display labels and serializes itself to a
 * JSONObject. It compares and hashes on all thirteen fields.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/** Metadata for one saved media item. */
public final class SavedMedia {
    public final String id;
    public final String kind;           // "video", anything else is shown as a photo
    public final String file;
    public final String thumb;          // may be null
    public final String handle;
    public final int postId;
    public final String postType;
    public final String caption;        // may be null
    public final long savedAt;          // ms
    public final int width, height, durationSec;
    public final long bytes;

    public SavedMedia(String id, String kind, String file, String thumb, String handle,
                      int postId, String postType, String caption, long savedAt,
                      int width, int height, int durationSec, long bytes) {
        this.id = id;
        this.kind = kind;
        this.file = file;
        this.thumb = thumb;
        this.handle = handle;
        this.postId = postId;
        this.postType = postType;
        this.caption = caption;
        this.savedAt = savedAt;
        this.width = width;
        this.height = height;
        this.durationSec = durationSec;
        this.bytes = bytes;
    }

    /** "From @handle's post · saved <d MMM>". */
    public String describeSaved() {
        // A new formatter is made on each call. Locale.US keeps English month abbreviations on
        // every device, and the default time zone applies, so the same savedAt can show a
        // different day in another zone.
        String date = new SimpleDateFormat("d MMM", Locale.US).format(new Date(savedAt));
        return "From @" + handle + "'s post · saved " + date;
    }

    /** Label: "@handle's photo/video". */
    public String describeMedia() {
        // The match is exact and case-sensitive, so "Video" is labelled a photo. A null kind
        // throws here.
        String word = kind.equals("video") ? "video" : "photo";
        return "@" + handle + "'s " + word;
    }

    public JSONObject toJson() {
        try {
            // A null thumb or caption is stored as JSONObject.NULL, so those keys are always
            // present. Putting a plain null value would instead remove the key in org.json.
            return new JSONObject()
                .put("id", id)
                .put("kind", kind)
                .put("file", file)
                .put("thumb", thumb == null ? JSONObject.NULL : thumb)
                .put("handle", handle)
                .put("postId", postId)
                .put("postType", postType)
                .put("caption", caption == null ? JSONObject.NULL : caption)
                .put("savedAt", savedAt)
                .put("width", width)
                .put("height", height)
                .put("durationSec", durationSec)
                .put("bytes", bytes);
        } catch (Throwable th) {
            // rethrow always throws, so the outer throw is never reached. It only lets the method
            // end without a return value, and a JSONException passes through unwrapped.
            throw rethrow(th);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // id, kind and file are compared with equals, so they must be non-null. The remaining
            // strings are compared null-safely and the numbers with ==.
            return o instanceof SavedMedia ? id.equals(((SavedMedia) o).id) && kind.equals(((SavedMedia) o).kind) && file.equals(((SavedMedia) o).file) && Intrinsics.areEqual(thumb, ((SavedMedia) o).thumb) && Intrinsics.areEqual(handle, ((SavedMedia) o).handle) && this.postId == ((SavedMedia) o).postId && Intrinsics.areEqual(postType, ((SavedMedia) o).postType) && Intrinsics.areEqual(caption, ((SavedMedia) o).caption) && this.savedAt == ((SavedMedia) o).savedAt && this.width == ((SavedMedia) o).width && this.height == ((SavedMedia) o).height && this.durationSec == ((SavedMedia) o).durationSec && this.bytes == ((SavedMedia) o).bytes : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same thirteen fields that equals compares, in declaration order, with 31 as
        // the multiplier. A null thumb or caption counts as 0.
        int hash = StringHelpers.combineStringHash(
            StringHelpers.combineStringHash((id.hashCode() * 31), this.kind, 31), this.file, 31);
        hash = StringHelpers.combineStringHash(
            (hash + (this.thumb == null ? 0 : this.thumb.hashCode())) * 31, this.handle, 31);
        hash = StringHelpers.combineStringHash(
            StringHelpers.combineStringHash(this.postId, hash, 31), this.postType, 31);
        hash = FloatHashHelpers.hashLong(
            (hash + (this.caption == null ? 0 : this.caption.hashCode())) * 31, 31, this.savedAt);
        hash = StringHelpers.combineStringHash(this.width, hash, 31);
        hash = StringHelpers.combineStringHash(this.height, hash, 31);
        hash = StringHelpers.combineStringHash(this.durationSec, hash, 31);
        // bytes is added last, with no further multiply.
        return Long.hashCode(this.bytes) + hash;
    }

    @Override
    public String toString() {
        // The label reads "Saved(" rather than the class name. A null thumb, caption or other
        // string prints as "null".
        StringBuilder sb = StringHelpers.buildFiveStrings(
            "Saved(id=", this.id, ", kind=", this.kind, ", file=");
        sb.append(this.file);
        sb.append(", thumb=");
        sb.append(this.thumb);
        sb.append(", handle=");
        sb.append(this.handle);
        sb.append(", postId=");
        sb.append(this.postId);
        sb.append(", postType=");
        sb.append(this.postType);
        sb.append(", caption=");
        sb.append(this.caption);
        sb.append(", savedAt=");
        sb.append(this.savedAt);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", durationSec=");
        sb.append(this.durationSec);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(")");
        return sb.toString();
    }

    /** Rethrows a checked exception without wrapping it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. A checked
        // exception escapes without being declared at the call site.
        throw (T) thrown;
    }
}
