package unnamed;

import java.util.List;

/**
 * One page of the Browse screen as ProfileParser reads it: the people, paging, the viewer's
 * state, and for a signed-in viewer their own header, posts, follower count and birthdays.
 */
public final class BrowsePage {
    public final int page;
    public final int pages;
    public final boolean hasMore;
    public final List<CardItem> profiles;
    public final String nowPlayingTitle;
    /** Null when the backend left it out. */
    public final Boolean viewerHasHandle;
    public final String viewerAvatarUrl;
    public final String viewerPhotoPos;
    /** Null when absent. */
    public final List<MyPost> myPosts;
    /** Null when absent (signed out). */
    public final MyProfile myProfile;
    public final int myFollowCount;
    /** Null when absent. */
    public final List<Birthday> birthdays;

    public BrowsePage(int page, int pages, boolean hasMore, List<CardItem> profiles, String nowPlayingTitle, Boolean viewerHasHandle, String viewerAvatarUrl, String viewerPhotoPos, List<MyPost> myPosts, MyProfile myProfile, int myFollowCount, List<Birthday> birthdays) {
        this.page = page;
        this.pages = pages;
        this.hasMore = hasMore;
        this.profiles = profiles;
        this.nowPlayingTitle = nowPlayingTitle;
        this.viewerHasHandle = viewerHasHandle;
        this.viewerAvatarUrl = viewerAvatarUrl;
        this.viewerPhotoPos = viewerPhotoPos;
        this.myPosts = myPosts;
        this.myProfile = myProfile;
        this.myFollowCount = myFollowCount;
        this.birthdays = birthdays;
    }
}
