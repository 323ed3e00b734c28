package unnamed;

/** A member as other records show them (caller, live host, commenter, gift sender): id, handle and photo. */
public final class CallerInfo {
    public final long id;
    public final String handle;
    public final String photoThumbUrl;
    /** The photo's focus point, e.g. "50% 50%". */
    public final String photoPos;

    public CallerInfo(long id, String handle, String photoThumbUrl, String photoPos) {
        this.id = id;
        this.handle = handle;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPos = photoPos;
    }

    /** The handle, or "Someone" when there is none. */
    public final String displayName() {
        return handle != null ? handle : "Someone";
    }

    /** "@handle", or "" when there is none. */
    public final String formatStatus() {
        return handle != null ? "@" + handle : "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallerInfo)) {
            return false;
        }
        CallerInfo o = (CallerInfo) other;
        return id == o.id && java.util.Objects.equals(handle, o.handle)
                && java.util.Objects.equals(photoThumbUrl, o.photoThumbUrl) && java.util.Objects.equals(photoPos, o.photoPos);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(id, handle, photoThumbUrl, photoPos);
    }
}
