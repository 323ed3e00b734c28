/*
 * Immutable profile value with handle, bio, county name, thumbnail URL and photo position, plus
 * field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class MyProfile {
    public final String handle;
    public final String bio;
    public final String countyName;
    public final String photoThumbUrl;
    public final String photoPos;

    public MyProfile(String handle, String bio, String countyName, String photoThumbUrl, String photoPos) {
        this.handle = handle;
        this.bio = bio;
        this.countyName = countyName;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPos = photoPos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof MyProfile) {
            MyProfile o = (MyProfile) other;
            // handle and photoPos are dereferenced directly, so they must be non-null; bio,
            // countyName and photoThumbUrl may be null.
            return this.handle.equals(o.handle) && Intrinsics.areEqual(this.bio, o.bio) && Intrinsics.areEqual(this.countyName, o.countyName) && Intrinsics.areEqual(this.photoThumbUrl, o.photoThumbUrl) && this.photoPos.equals(o.photoPos);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in field order. Null optional fields contribute 0, matching
        // equals so that equal profiles hash alike.
        int result = handle.hashCode();
        result = result * 31 + (bio == null ? 0 : bio.hashCode());
        result = result * 31 + (countyName == null ? 0 : countyName.hashCode());
        result = result * 31 + (photoThumbUrl == null ? 0 : photoThumbUrl.hashCode());
        result = result * 31 + photoPos.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MyProfile(handle=" + handle + ", bio=" + bio + ", countyName=" + countyName + ", photoThumbUrl=" + photoThumbUrl + ", photoPos=" + photoPos + ')';
    }
}
