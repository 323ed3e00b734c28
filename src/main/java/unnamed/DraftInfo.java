/*
 * Immutable value for a draft: an id, an update timestamp and a cover file. Equality, hashing and
 * the text form are all built from those three fields.
 */
package unnamed;

import java.io.File;

public final class DraftInfo {
    public final String id;
    public final long updatedAt;
    public final File coverFile;

    public DraftInfo(String id, long updatedAt, File coverFile) {
        this.id = id;
        this.updatedAt = updatedAt;
        this.coverFile = coverFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DraftInfo)) return false;
        DraftInfo o = (DraftInfo) other;
        if (!id.equals(o.id)) return false;
        if (updatedAt != o.updatedAt) return false;
        if (!coverFile.equals(o.coverFile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31 is combined with updatedAt by HashUtils.combineBooleanHash, and
        // coverFile's hash is then added. A null id or coverFile throws NullPointerException here
        // and in equals.
        int h = HashUtils.combineBooleanHash(id.hashCode() * 31, 31, updatedAt);
        return coverFile.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "DraftInfo(id=" + id + ", updatedAt=" + updatedAt + ", coverFile=" + coverFile + ")";
    }
}
