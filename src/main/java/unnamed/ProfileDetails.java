/*
 * Holds a profile's public details, copied in the constructor from the fields of a
 * ChatConversationRowBinding by casting each one to the type expected here.
 */
package unnamed;

public final class ProfileDetails {
    public final String bio;
    public final String displayName;
    public final String location;
    public final String avatarUrl;
    public final ProfileVisibility visibility;
    public final String bannerUrl;
    public final Boolean locked;
    public final Boolean verified;
    public final Boolean followable;
    public final Integer followerCount;
    public final Integer followingCount;

    /**
     * Each cast throws ClassCastException if the source field holds another type. A null passes
     * through, so the boxed Boolean and Integer fields may be null rather than false or zero.
     */
    public ProfileDetails(ChatConversationRowBinding chatConversationRowBinding) {
        this.bio = (String) chatConversationRowBinding.partnerName;
        this.displayName = (String) chatConversationRowBinding.lastMessage;
        this.location = (String) chatConversationRowBinding.pinIcon;
        this.avatarUrl = (String) chatConversationRowBinding.avatarPhoto;
        this.visibility = (ProfileVisibility) chatConversationRowBinding.menuButton;
        this.bannerUrl = (String) chatConversationRowBinding.mutedIcon;
        this.locked = (Boolean) chatConversationRowBinding.rootLayout;
        this.verified = (Boolean) chatConversationRowBinding.avatarInitial;
        this.followable = (Boolean) chatConversationRowBinding.stampText;
        this.followerCount = (Integer) chatConversationRowBinding.unreadBadge;
        this.followingCount = (Integer) chatConversationRowBinding.whoText;
    }
}
