/*
 * Carries the outcome of loading a profile for editing: whether it worked, the data needed by the
 * edit form, and an error message. It behaves as a value type; equals, hashCode and toString cover
 * all six fields. EMPTY is the shared failed result, holding a connection error message.
 */
package unnamed;

import java.util.List;

public final class ProfileEditResult {
    /**
     * EMPTY has ok false, a null handle and profile, an empty county list and no password.
     */
    public static final ProfileEditResult EMPTY = new ProfileEditResult(false, null, null, EmptyList.INSTANCE, false, "Couldn't load your profile — check your connection.");
    public final List counties;
    public final String error;
    public final String handle;
    public final boolean hasPassword;
    public final boolean ok;
    public final ProfileEditData profile;

    public ProfileEditResult(boolean ok, String handle, ProfileEditData profile, List counties, boolean hasPassword, String error) {
        this.ok = ok;
        this.handle = handle;
        this.profile = profile;
        this.counties = counties;
        this.hasPassword = hasPassword;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileEditResult)) {
            return false;
        }
        ProfileEditResult profileEditResult = (ProfileEditResult) obj;
        // The handle, profile and error may be null and are compared null-safely. The county list
        // is compared with its own equals, so it must not be null.
        return this.ok == profileEditResult.ok && Intrinsics.areEqual(this.handle, profileEditResult.handle) && Intrinsics.areEqual(this.profile, profileEditResult.profile) && this.counties.equals(profileEditResult.counties) && this.hasPassword == profileEditResult.hasPassword && Intrinsics.areEqual(this.error, profileEditResult.error);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with a multiplier of 31, in constructor order; a null handle,
        // profile or error adds 0.
        int result = Boolean.hashCode(this.ok) * 31;
        String handle = this.handle;
        result = (result + (handle == null ? 0 : handle.hashCode())) * 31;
        ProfileEditData profile = this.profile;
        int combined = HashUtils.combineBooleanHash(StringHelpers.combineListHash((result + (profile == null ? 0 : profile.hashCode())) * 31, 31, this.counties), 31, this.hasPassword);
        String error = this.error;
        return combined + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringHelpers.buildFiveStrings("ProfileEditResult(ok=", this.ok, ", handle=", this.handle, ", profile=");
        builder.append(this.profile);
        builder.append(", counties=");
        builder.append(this.counties);
        builder.append(", hasPassword=");
        builder.append(this.hasPassword);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }
}
