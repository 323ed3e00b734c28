/*
 * Immutable value for a suggested account: handle, optional thumbnail URL, photo position and
 * follower count, with value equality, hashing and a string form. equals and hashCode need handle
 * and photoPos to be non-null, while photoThumbUrl may be null.
 */
package unnamed;

public final class SuggestedPerson {
    public final String handle;
    public final String photoThumbUrl;
    public final String photoPos;
    public final int followerCount;

    /**
     * The count comes first in the parameter list but last among the fields and in comparisons.
     */
    public SuggestedPerson(int followerCount, String handle, String photoThumbUrl, String photoPos) {
        this.handle = handle;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPos = photoPos;
        this.followerCount = followerCount;
    }
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SuggestedPerson)) {
                return false;
            } else {
                SuggestedPerson o = (SuggestedPerson) other;
                // Fields are compared in the same order that hashCode folds them, and the
                // thumbnail uses a null-tolerant comparison.
                if (!this.handle.equals(o.handle)) {
                    return false;
                } else if (!Equality.areEqual(this.photoThumbUrl, o.photoThumbUrl)) {
                    return false;
                } else if (!this.photoPos.equals(o.photoPos)) {
                    return false;
                } else if (this.followerCount != o.followerCount) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        int hashCode = this.handle.hashCode();
        // Each field folds in with a multiply by 31, and a null thumbnail adds 0. The count uses
        // Integer.hashCode, which is the value itself, so 42 adds 42.
        int result = hashCode * 31;
        String thumbUrl = this.photoThumbUrl;
        if (thumbUrl != null) {
            hashCode = thumbUrl.hashCode();
        } else {
            hashCode = 0;
        }

        int combined = StringHelpers.combineStringHash((result + hashCode) * 31, this.photoPos, 31);
        return combined + Integer.hashCode(this.followerCount);
    }

    public String toString() {
        StringBuilder builder = StringHelpers.buildFiveStrings("SuggestedPerson(handle=", this.handle, ", photoThumbUrl=", this.photoThumbUrl, ", photoPos=");
        builder.append(this.photoPos);
        builder.append(", followerCount=");
        builder.append(this.followerCount);
        builder.append(")");
        return builder.toString();
    }
}
