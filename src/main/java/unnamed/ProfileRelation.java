package unnamed;

/**
 * How the signed-in user and a profile relate, as the profile screen's background check reports
 * it; followsBack shows the header's banner.
 */
public final class ProfileRelation {
    public final boolean followsBack;

    public ProfileRelation(boolean followsBack) {
        this.followsBack = followsBack;
    }
}
