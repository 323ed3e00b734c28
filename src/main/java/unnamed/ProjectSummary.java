/*
 * Immutable value describing a stored project: identity, name, duration in milliseconds, platform,
 * optional cover URL, byte size, file count and update time. Equality, hashing and the readable
 * string all cover these eight fields.
 */
package unnamed;

public final class ProjectSummary {

    public final long bytes;

    public final long durationMs;

    public final int files;

    /**
     * id, name and platform are dereferenced directly in equals and hashCode, so they must be
     * non-null.
     */
    public final String id;

    public final String name;

    public final String platform;

    /**
     * The only nullable field: equals uses a null-tolerant comparison and hashCode treats null as
     * 0.
     */
    public final String coverUrl;

    public final long updatedAt;

    public ProjectSummary(String id, String name, long durationMs, String platform, String coverUrl, long bytes, int files, long updatedAt) {
        this.id = id;
        this.name = name;
        this.durationMs = durationMs;
        this.platform = platform;
        this.coverUrl = coverUrl;
        this.bytes = bytes;
        this.files = files;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProjectSummary)) {
            return false;
        }
        ProjectSummary projectSummary = (ProjectSummary) other;
        return this.id.equals(projectSummary.id) && this.name.equals(projectSummary.name) && this.durationMs == projectSummary.durationMs && this.platform.equals(projectSummary.platform) && Intrinsics.areEqual(this.coverUrl, projectSummary.coverUrl) && this.bytes == projectSummary.bytes && this.files == projectSummary.files && this.updatedAt == projectSummary.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order, multiplying the running hash by 31 at each step.
        // The hash depends only on fields that equals compares, so equal summaries always hash
        // alike.
        int hash = DataClassSupport.mixHash(FloatHashHelpers.hashLong(DataClassSupport.mixHash(this.id.hashCode() * 31, this.name, 31), 31, this.durationMs), this.platform, 31);
        String coverUrl = this.coverUrl;
        return Long.hashCode(this.updatedAt) + DataClassSupport.intHash(this.files, FloatHashHelpers.hashLong((hash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31, 31, this.bytes), 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        long durationMs = this.durationMs;
        String platform = this.platform;
        String coverUrl = this.coverUrl;
        long bytes = this.bytes;
        int files = this.files;
        long updatedAt = this.updatedAt;
        // The string starts with "Summary(" and lists every field in constructor order.
        StringBuilder builder = DataClassSupport.toStringBuilder("Summary(id=", id, ", name=", name, ", durationMs=");
        builder.append(durationMs);
        builder.append(", platform=");
        builder.append(platform);
        builder.append(", coverUrl=");
        builder.append(coverUrl);
        builder.append(", bytes=");
        builder.append(bytes);
        builder.append(", files=");
        builder.append(files);
        builder.append(", updatedAt=");
        builder.append(updatedAt);
        builder.append(")");
        return builder.toString();
    }
}
