package unnamed;

/**
 * Visibility record of a profile, held in ProfileDetails.visibility and encoded by ProfileDetailsEncoder as
 * one field. Callers use no members of it.
 */
public final class ProfileVisibility {
}
