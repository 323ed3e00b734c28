package unnamed;

/**
 * The profile block of a profile page.
 */
public final class ProfileInfo {
    public final String handle;
    public final int userId;
    public final String displayName;
    public final String countyName;
    public final String photoThumbUrl;
    /** CSS-style focal point of the photo, e.g. "50% 50%". */
    public final String photoPosition;
    public final String themeColor;
    public final String coverUrl;
    /** Null when the user hides it. */
    public final Integer age;
    /** The user's bio, or null when they wrote none. */
    public final String bio;

    public ProfileInfo(String handle, int userId, String displayName, String countyName, String photoThumbUrl, String photoPosition, String themeColor, String coverUrl, Integer age, String bio) {
        this.handle = handle;
        this.userId = userId;
        this.displayName = displayName;
        this.countyName = countyName;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPosition = photoPosition;
        this.themeColor = themeColor;
        this.coverUrl = coverUrl;
        this.age = age;
        this.bio = bio;
    }
}
