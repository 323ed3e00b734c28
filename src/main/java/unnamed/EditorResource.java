/*
 * An immutable description of an editor media resource: id, kind, title, category, source and
 * thumbnail URLs, duration, pixel size and byte count. equals, hashCode and toString each cover
 * all ten fields in declaration order. In equals and hashCode, thumbUrl is the only field that may
 * be null.
 */
package unnamed;

public final class EditorResource {
    public final String resourceId;
    public final String kind;
    public final String title;
    public final String category;
    public final String url;
    public final String thumbUrl;
    public final double durationSec;
    public final int width;
    public final int height;
    public final long bytes;

    public EditorResource(final String resourceId, final String kind, final String title, final String category, final String url, final String thumbUrl, final double durationSec, final int width, final int height, final long bytes) {
        this.resourceId = resourceId;
        this.kind = kind;
        this.title = title;
        this.category = category;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.durationSec = durationSec;
        this.width = width;
        this.height = height;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditorResource)) {
            return false;
        }
        final EditorResource editorResource = (EditorResource) o;
        // Double.compare makes one NaN duration equal to another and treats 0.0 and -0.0 as
        // different, unlike ==. thumbUrl is compared through Intrinsics.a rather than equals.
        if (!this.resourceId.equals(editorResource.resourceId) || !this.kind.equals(editorResource.kind) || !this.title.equals(editorResource.title) || !this.category.equals(editorResource.category) || !this.url.equals(editorResource.url) || !Intrinsics.a(this.thumbUrl, editorResource.thumbUrl) || Double.compare(this.durationSec, editorResource.durationSec) != 0 || this.width != editorResource.width || this.height != editorResource.height || this.bytes != editorResource.bytes) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        final int n = this.resourceId.hashCode() * 31;
        final String kind = this.kind;
        final String title = this.title;
        final String category = this.category;
        final String url = this.url;
        final String thumbUrl = this.thumbUrl;
        // Hashes in field order: resourceId's hash times 31 is folded with kind, title, category
        // and url. thumbUrl then adds 0 when null, and durationSec, width, height and bytes
        // follow, with each step multiplied by 31 before the next.
        return Long.hashCode(this.bytes) + StringHelpers.combineStringHash(this.height, StringHelpers.combineStringHash(this.width, (Double.hashCode(this.durationSec) + (StringHelpers.combineStringHash(StringHelpers.combineStringHash(StringHelpers.combineStringHash(StringHelpers.combineStringHash(n, kind, 31), title, 31), category, 31), url, 31) + (thumbUrl == null ? 0 : thumbUrl.hashCode())) * 31) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Builds text of the form EditorResource(id=..., kind=..., ..., bytes=...), with the
        // fields in the same order as in equals.
        final StringBuilder buildFiveStrings = StringHelpers.buildFiveStrings("EditorResource(id=", this.resourceId, ", kind=", this.kind, ", title=");
        Registry.appendAll(buildFiveStrings, this.title, ", category=", this.category, ", url=");
        Registry.appendAll(buildFiveStrings, this.url, ", thumbUrl=", this.thumbUrl, ", durationSec=");
        buildFiveStrings.append(this.durationSec);
        buildFiveStrings.append(", width=");
        buildFiveStrings.append(this.width);
        buildFiveStrings.append(", height=");
        buildFiveStrings.append(this.height);
        buildFiveStrings.append(", bytes=");
        return StringHelpers.concat3(buildFiveStrings, this.bytes, ")");
    }
}
