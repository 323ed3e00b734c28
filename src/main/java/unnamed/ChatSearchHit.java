/*
 * An immutable search result that holds a handle and optional photo and photoPos strings, with
 * equality by value over all three.
 */
package unnamed;

public final class ChatSearchHit {
    public final String handle;
    public final String photo;
    public final String photoPos;

    public ChatSearchHit(String handle, String photo, String photoPos) {
        this.handle = handle;
        this.photo = photo;
        this.photoPos = photoPos;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatSearchHit)) {
            return false;
        }
        ChatSearchHit other = (ChatSearchHit) obj;
        // handle is compared with equals and hashed directly, so it must be non-null. photo and
        // photoPos may be null on either side.
        return this.handle.equals(other.handle) && Intrinsics.areEqual(this.photo, other.photo) && Intrinsics.areEqual(this.photoPos, other.photoPos);
    }

    public final int hashCode() {
        int i2 = this.handle.hashCode() * 31;
        String str = this.photo;
        // Builds ((hash(handle) * 31 + hash(photo)) * 31) + hash(photoPos), with each null string
        // counting as 0.
        int i4 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.photoPos;
        return i4 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = StringHelpers.buildFiveStrings("ChatSearchHit(handle=", this.handle, ", photo=", this.photo, ", photoPos=");
        return TextUtil.appendAndBuild(sb, this.photoPos, ")");
    }
}
