/*
 * Value holder whose equality and hash cover all four fields, so two entries for the same person
 * and photo match.
 */
package unnamed;

/**
 * A followed user whose birthday is today, as the feed page lists them.
 */
public final class BirthdayEntry {
    public final int userId;
    public final String handle;
    public final String photoPos;
    public final String photoThumbUrl;

    public BirthdayEntry(int userId, String handle, String photoPos, String photoThumbUrl) {
        this.userId = userId;
        this.handle = handle;
        this.photoPos = photoPos;
        this.photoThumbUrl = photoThumbUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BirthdayEntry)) {
            return false;
        }
        BirthdayEntry e = (BirthdayEntry) other;
        // handle is compared through this side's equals, so this entry's handle must be non-null;
        // the photo fields go through Intrinsics.areEqual.
        return userId == e.userId && handle.equals(e.handle) && Intrinsics.areEqual(photoPos, e.photoPos)
                && Intrinsics.areEqual(photoThumbUrl, e.photoThumbUrl);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields and hashes the same four fields equals compares.
        return java.util.Objects.hash(userId, handle, photoPos, photoThumbUrl);
    }
}
