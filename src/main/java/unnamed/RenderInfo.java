/*
 * Immutable record of a rendered output: id, project id, name, url, size in bytes, width and
 * height, duration, platform and creation time. Equality, hashing and a readable toString cover
 * all ten fields.
 */
package unnamed;

public final class RenderInfo {
    public final String id;
    /**
     * projectId is the one field treated as nullable: equals compares it null-safely and hashCode
     * counts null as 0.
     */
    public final String projectId;
    public final String name;
    public final String url;
    public final long bytes;
    public final int width;
    public final int height;
    public final long durationMs;
    public final String platform;
    public final long createdAt;

    public RenderInfo(String id, String projectId, String name, String url, long bytes, int width, int height, long durationMs, String platform, long createdAt) {
        this.id = id;
        this.projectId = projectId;
        this.name = name;
        this.url = url;
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.platform = platform;
        this.createdAt = createdAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderInfo)) {
            return false;
        }
        RenderInfo renderInfo = (RenderInfo) obj;
        return this.id.equals(renderInfo.id) && Intrinsics.areEqual(this.projectId, renderInfo.projectId) && this.name.equals(renderInfo.name) && this.url.equals(renderInfo.url) && this.bytes == renderInfo.bytes && this.width == renderInfo.width && this.height == renderInfo.height && this.durationMs == renderInfo.durationMs && this.platform.equals(renderInfo.platform) && this.createdAt == renderInfo.createdAt;
    }

    public final int hashCode() {
        // The hash folds the fields in declaration order through helper steps that use the
        // multiplier 31, over the same ten fields that equals compares, so equal renders hash
        // alike.
        int idHash = this.id.hashCode() * 31;
        String projectId = this.projectId;
        int withBytes = DrawableFactory.hashStep(StringHelpers.combineStringHash(StringHelpers.combineStringHash((idHash + (projectId == null ? 0 : projectId.hashCode())) * 31, this.name, 31), this.url, 31), 31, this.bytes);
        int withWidth = StringHelpers.combineStringHash(this.width, withBytes, 31);
        int withPlatform = StringHelpers.combineStringHash(DrawableFactory.hashStep(StringHelpers.combineStringHash(this.height, withWidth, 31), 31, this.durationMs), this.platform, 31);
        // createdAt is added last, with no further multiply.
        return Long.hashCode(this.createdAt) + withPlatform;
    }

    public final String toString() {
        // The text is built in pieces through helpers and reads Render(id=..., projectId=...,
        // name=..., and so on through createdAt=...).
        StringBuilder m = StringHelpers.buildFiveStrings("Render(id=", this.id, ", projectId=", this.projectId, ", name=");
        Registry.appendAll(m, this.name, ", url=", this.url, ", bytes=");
        m.append(this.bytes);
        m.append(", width=");
        m.append(this.width);
        m.append(", height=");
        m.append(this.height);
        m.append(", durationMs=");
        m.append(this.durationMs);
        m.append(", platform=");
        m.append(this.platform);
        m.append(", createdAt=");
        m.append(this.createdAt);
        m.append(")");
        return m.toString();
    }
}
