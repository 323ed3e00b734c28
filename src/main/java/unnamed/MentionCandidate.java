/*
 * Value type for a mention suggestion. The handle is required, and photo URL and position may be
 * null. equals, hashCode and toString all cover all three fields.
 */
package unnamed;

public final class MentionCandidate {
    public final String handle;
    public final String photoUrl;
    public final String photoPos;

    public MentionCandidate(String handle, String photoUrl, String photoPos) {
        // A null handle throws NullPointerException here, so handle is never null afterwards.
        handle.getClass();
        this.handle = handle;
        this.photoUrl = photoUrl;
        this.photoPos = photoPos;
    }

    public String toString() {
        String handle = this.handle;
        String photoUrl = this.photoUrl;
        String photoPos = this.photoPos;
        return "MentionCandidate(handle=" + handle + ", photoUrl=" + photoUrl + ", photoPos=" + photoPos + ")";
    }

    public int hashCode() {
        // Null fields add 0: with handle hash 1 and both photos null, 1*31=31, then 31*31=961,
        // then 961+0 gives 961.
        int result = this.handle.hashCode() * 31;
        String photoUrl = this.photoUrl;
        result = (result + (photoUrl == null ? 0 : photoUrl.hashCode())) * 31;
        String photoPos = this.photoPos;
        return result + (photoPos != null ? photoPos.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MentionCandidate)) return false;
        MentionCandidate that = (MentionCandidate) other;
        if (!Intrinsics.areEqual(this.handle, that.handle)) return false;
        if (!Intrinsics.areEqual(this.photoUrl, that.photoUrl)) return false;
        if (!Intrinsics.areEqual(this.photoPos, that.photoPos)) return false;
        return true;
    }
}
