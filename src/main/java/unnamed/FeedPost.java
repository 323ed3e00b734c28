/*
 * Holds one feed post: identity, author handle, text, media URLs, counters, poll and challenge.
 * The like and repost counts and flags, poll and followedByMe can be reassigned after
 * construction; all other fields are final. equals, hashCode and toString cover every field, and
 * nullable fields are compared and hashed without throwing on null.
 */
package unnamed;

import java.util.List;

public final class FeedPost {
    public final int id;
    public final int userId;
    public final String kind;
    public final String body;
    public final String caption;
    public final String createdAt;
    public final boolean isPublic;
    public final int views;
    public final String handle;
    public final String ownerPhotoPos;
    public final String repostHandle;
    /**
     * Mutable yet part of equals and hashCode, so changing it while the post is a key in a
     * hash-based collection leaves that entry under its old hash.
     */
    public int likeCount;
    public boolean liked;
    public int repostCount;
    public boolean repostedByMe;
    public final int commentCount;
    public final int giftCount;
    public final boolean isVideo;
    public final String photoThumbUrl;
    public final String photoFullUrl;
    /**
     * Compared through List.equals, so the order of URLs matters.
     */
    public final List photoThumbUrls;
    public final List photoFullUrls;
    public final String ownerPhotoThumbUrl;
    /**
     * Nullable and reassignable; compared with its own equals.
     */
    public Poll poll;
    public final boolean isLocked;
    /**
     * Boxed, so null is a third state: equals tells it apart from false, and it hashes to 0.
     */
    public Boolean followedByMe;
    public final Challenge challenge;

    /**
     * Stores each argument as given. kind, createdAt, handle, ownerPhotoPos and both URL lists
     * must be non-null, because equals and hashCode use them directly.
     */
    public FeedPost(int id, int userId, String kind, String body, String caption, String createdAt, boolean isPublic, int views, String handle, String ownerPhotoPos, String repostHandle, int likeCount, boolean liked, int repostCount, boolean repostedByMe, int commentCount, int giftCount, boolean isVideo, String photoThumbUrl, String photoFullUrl, List photoThumbUrls, List photoFullUrls, String ownerPhotoThumbUrl, Poll poll, boolean isLocked, Boolean followedByMe, Challenge challenge) {
        this.id = id;
        this.userId = userId;
        this.kind = kind;
        this.body = body;
        this.caption = caption;
        this.createdAt = createdAt;
        this.isPublic = isPublic;
        this.views = views;
        this.handle = handle;
        this.ownerPhotoPos = ownerPhotoPos;
        this.repostHandle = repostHandle;
        this.likeCount = likeCount;
        this.liked = liked;
        this.repostCount = repostCount;
        this.repostedByMe = repostedByMe;
        this.commentCount = commentCount;
        this.giftCount = giftCount;
        this.isVideo = isVideo;
        this.photoThumbUrl = photoThumbUrl;
        this.photoFullUrl = photoFullUrl;
        this.photoThumbUrls = photoThumbUrls;
        this.photoFullUrls = photoFullUrls;
        this.ownerPhotoThumbUrl = ownerPhotoThumbUrl;
        this.poll = poll;
        this.isLocked = isLocked;
        this.followedByMe = followedByMe;
        this.challenge = challenge;
    }

    /**
     * Compares all 27 fields. Primitives use ==. kind, createdAt, handle, ownerPhotoPos and the
     * two lists call equals on this post's value, so a null there throws. The other object fields
     * go through Intrinsics.areEqual, which accepts null on either side.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedPost)) {
            return false;
        }
        FeedPost post = (FeedPost) other;
        return this.id == post.id && this.userId == post.userId && this.kind.equals(post.kind) && Intrinsics.areEqual(this.body, post.body) && Intrinsics.areEqual(this.caption, post.caption) && this.createdAt.equals(post.createdAt) && this.isPublic == post.isPublic && this.views == post.views && this.handle.equals(post.handle) && this.ownerPhotoPos.equals(post.ownerPhotoPos) && Intrinsics.areEqual(this.repostHandle, post.repostHandle) && this.likeCount == post.likeCount && this.liked == post.liked && this.repostCount == post.repostCount && this.repostedByMe == post.repostedByMe && this.commentCount == post.commentCount && this.giftCount == post.giftCount && this.isVideo == post.isVideo && Intrinsics.areEqual(this.photoThumbUrl, post.photoThumbUrl) && Intrinsics.areEqual(this.photoFullUrl, post.photoFullUrl) && this.photoThumbUrls.equals(post.photoThumbUrls) && this.photoFullUrls.equals(post.photoFullUrls) && Intrinsics.areEqual(this.ownerPhotoThumbUrl, post.ownerPhotoThumbUrl) && Intrinsics.areEqual(this.poll, post.poll) && this.isLocked == post.isLocked && Intrinsics.areEqual(this.followedByMe, post.followedByMe) && Intrinsics.areEqual(this.challenge, post.challenge);
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal posts hash alike.
     * Helper calls fold in primitives and required fields, and each nullable field adds its
     * hashCode, or 0, before the next multiply.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = StringHelpers.combineStringHash(StringHelpers.combineStringHash(this.userId, result * 31, 31), this.kind, 31);
        String s = this.body;
        int i = 0;
        int n = s == null ? 0 : s.hashCode();
        // Example: a null body adds 0, so the running value just becomes result * 31.
        result = (result + n) * 31;
        s = this.caption;
        if (s != null) {
            i = s.hashCode();
        }

        result = HashUtils.combineBooleanHash(StringHelpers.combineStringHash((result + i) * 31, this.createdAt, 31), 31, this.isPublic);
        result = StringHelpers.combineStringHash(StringHelpers.combineStringHash(StringHelpers.combineStringHash(this.views, result, 31), this.handle, 31), this.ownerPhotoPos, 31);
        s = this.repostHandle;
        n = s == null ? 0 : s.hashCode();
        result = (result + n) * 31;
        result = HashUtils.combineBooleanHash(StringHelpers.combineStringHash(this.likeCount, result, 31), 31, this.liked);
        result = HashUtils.combineBooleanHash(StringHelpers.combineStringHash(this.repostCount, result, 31), 31, this.repostedByMe);
        result = StringHelpers.combineStringHash(this.commentCount, result, 31);
        result = HashUtils.combineBooleanHash(StringHelpers.combineStringHash(this.giftCount, result, 31), 31, this.isVideo);
        s = this.photoThumbUrl;
        n = s == null ? 0 : s.hashCode();
        result = (result + n) * 31;
        s = this.photoFullUrl;
        n = s == null ? 0 : s.hashCode();
        result = StringHelpers.combineListHash(StringHelpers.combineListHash((result + n) * 31, 31, this.photoThumbUrls), 31, this.photoFullUrls);
        s = this.ownerPhotoThumbUrl;
        n = s == null ? 0 : s.hashCode();
        result = (result + n) * 31;
        Poll poll = this.poll;
        n = poll == null ? 0 : poll.hashCode();
        result = HashUtils.combineBooleanHash((result + n) * 31, 31, this.isLocked);
        Boolean followedByMe = this.followedByMe;
        n = followedByMe == null ? 0 : followedByMe.hashCode();
        result = (result + n) * 31;
        Challenge challenge = this.challenge;
        n = challenge == null ? 0 : challenge.hashCode();

        // The last field is added with no further multiply.
        return result + n;
    }

    /**
     * Includes the mutable counters and flags, so the text shows the post's current state.
     */
    @Override
    public String toString() {
        return "FeedPost(id=" + this.id + ", userId=" + this.userId + ", kind=" + this.kind + ", body=" + this.body + ", caption=" + this.caption + ", createdAt=" + this.createdAt + "" + this.isPublic + ", views=" + this.views + ", handle=" + this.handle + ", ownerPhotoPos=" + this.ownerPhotoPos + ", repostHandle=" + this.repostHandle + ", likeCount=" + this.likeCount + "" + this.liked + ", repostCount=" + this.repostCount + ", repostedByMe=" + this.repostedByMe + ", commentCount=" + this.commentCount + ", giftCount=" + this.giftCount + ", isVideo=" + this.isVideo + ", photoThumbUrl=" + this.photoThumbUrl + ", photoFullUrl=" + this.photoFullUrl + ", photoThumbUrls=" + this.photoThumbUrls + ", photoFullUrls=" + this.photoFullUrls + ", ownerPhotoThumbUrl=" + this.ownerPhotoThumbUrl + ", poll=" + this.poll + "" + this.isLocked + ", followedByMe=" + this.followedByMe + ", challenge=" + this.challenge + ")";
    }
}
