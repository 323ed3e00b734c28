/*
 * Value object for one post, carrying author details, media URLs, counters and the viewer's own
 * flags. The main constructor null-checks handle and ownerPhotoPos and stores all 25 values as
 * given. The second constructor fills fixed defaults for the photo list, kind, follow, save,
 * repost count and poll. equals, hashCode and toString cover every field, including the mutable
 * counters and flags, so changing one changes equality and the hash.
 */
package unnamed;

import java.util.List;

public final class ImmersivePost {
    public final int id;
    /**
     * Free-form type string that may be null; it is separate from kind.
     */
    public final String type;
    /**
     * Author display handle.
     */
    public final String handle;
    /**
     * Author user id.
     */
    public final int userId;
    /**
     * Author avatar URL.
     */
    public final String ownerPhotoUrl;
    /**
     * Author avatar crop position.
     */
    public final String ownerPhotoPos;
    /**
     * Low-res preview URL. May be null.
     */
    public final String photoThumbUrl;
    /**
     * Single full-size image URL; may be null, since equals and hashCode guard it.
     */
    public final String photoFullUrl;
    /**
     * List of full-size URLs; the second constructor always sets EmptyList.INSTANCE.
     */
    public final List photoFullUrls;
    public final boolean isVideo;
    public final String caption;
    /**
     * The second constructor always sets this to media, whatever type is.
     */
    public final String kind;
    /**
     * Non-final like likedByMe, giftCount, status, followedByMe, savedByMe, repostCount,
     * repostedByMe and poll, so these can be updated in place after construction.
     */
    public int likeCount;
    public boolean likedByMe;
    /**
     * Final, unlike likeCount and giftCount, so it only changes by building a new post.
     */
    public final int commentCount;
    public int giftCount;
    public final int views;
    /**
     * Kept as the raw string, with no parsing here.
     */
    public final String createdAt;
    /**
     * {@code true} when the viewer owns this post.
     */
    public final boolean isOwner;
    /**
     * Mutable and nullable; a change alters both equality and the hash.
     */
    public String status;
    /**
     * Whether the viewer currently follows {@link #userId}; may be {@code null}.
     */
    public Boolean followedByMe;
    /**
     * The second constructor sets this to false.
     */
    public boolean savedByMe;
    /**
     * The second constructor sets this to 0.
     */
    public int repostCount;
    public boolean repostedByMe;
    /**
     * Optional poll payload; {@code null} when no poll is attached.
     */
    public Poll poll;

    /**
     * Stores every argument by reference as given; photoFullUrls is assigned, not copied.
     */
    public ImmersivePost(int id,
                  String type,
                  String handle,
                  int userId,
                  String ownerPhotoUrl,
                  String ownerPhotoPos,
                  String photoThumbUrl,
                  String photoFullUrl,
                  List photoFullUrls,
                  boolean isVideo,
                  String caption,
                  String kind,
                  int likeCount,
                  boolean likedByMe,
                  int commentCount,
                  int giftCount,
                  int views,
                  String createdAt,
                  boolean isOwner,
                  String status,
                  Boolean followedByMe,
                  boolean savedByMe,
                  int repostCount,
                  boolean repostedByMe,
                  Poll poll) {
        // getClass() forces an early NullPointerException, so handle and ownerPhotoPos are never
        // null; the other references may be.
        handle.getClass();
        ownerPhotoPos.getClass();
        this.id = id;
        this.type = type;
        this.handle = handle;
        this.userId = userId;
        this.ownerPhotoUrl = ownerPhotoUrl;
        this.ownerPhotoPos = ownerPhotoPos;
        this.photoThumbUrl = photoThumbUrl;
        this.photoFullUrl = photoFullUrl;
        this.photoFullUrls = photoFullUrls;
        this.isVideo = isVideo;
        this.caption = caption;
        this.kind = kind;
        this.likeCount = likeCount;
        this.likedByMe = likedByMe;
        this.commentCount = commentCount;
        this.giftCount = giftCount;
        this.views = views;
        this.createdAt = createdAt;
        this.isOwner = isOwner;
        this.status = status;
        this.followedByMe = followedByMe;
        this.savedByMe = savedByMe;
        this.repostCount = repostCount;
        this.repostedByMe = repostedByMe;
        this.poll = poll;
    }

    /**
     * Mutable fields are included, so two posts stop being equal once, for example, their like or
     * follow state differs.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImmersivePost)) return false;
        ImmersivePost o = (ImmersivePost) other;
        // Short-circuits on the first differing field, starting with id.
        return this.id == o.id && Intrinsics.areEqual(this.type, o.type) && Intrinsics.areEqual(this.handle, o.handle) && this.userId == o.userId && Intrinsics.areEqual(this.ownerPhotoUrl, o.ownerPhotoUrl) && Intrinsics.areEqual(this.ownerPhotoPos, o.ownerPhotoPos) && Intrinsics.areEqual(this.photoThumbUrl, o.photoThumbUrl) && Intrinsics.areEqual(this.photoFullUrl, o.photoFullUrl) && Intrinsics.areEqual(this.photoFullUrls, o.photoFullUrls) && this.isVideo == o.isVideo && Intrinsics.areEqual(this.caption, o.caption) && Intrinsics.areEqual(this.kind, o.kind) && this.likeCount == o.likeCount && this.likedByMe == o.likedByMe && this.commentCount == o.commentCount && this.giftCount == o.giftCount && this.views == o.views && Intrinsics.areEqual(this.createdAt, o.createdAt) && this.isOwner == o.isOwner && Intrinsics.areEqual(this.status, o.status) && Intrinsics.areEqual(this.followedByMe, o.followedByMe) && this.savedByMe == o.savedByMe && this.repostCount == o.repostCount && this.repostedByMe == o.repostedByMe && Intrinsics.areEqual(this.poll, o.poll);
    }

    @Override
    public final int hashCode() {
        // Folds all 25 fields in declaration order with multiplier 31, seeded with id's hash times
        // 31. Helpers fold in strings, the list and the booleans.
        int result = StringHelpers.combineStringHash(StringHelpers.combineStringHash(Integer.hashCode(id) * 31, type, 31), handle, 31);
        result = StringHelpers.combineStringHash(userId, result, 31);
        result = StringHelpers.combineStringHash((result + (ownerPhotoUrl == null ? 0 : ownerPhotoUrl.hashCode())) * 31, ownerPhotoPos, 31);
        // A null reference adds 0 before the next multiply by 31.
        result = (result + (photoThumbUrl == null ? 0 : photoThumbUrl.hashCode())) * 31;
        result = HashUtils.combineBooleanHash(StringHelpers.combineListHash((result + (photoFullUrl == null ? 0 : photoFullUrl.hashCode())) * 31, 31, photoFullUrls), 31, isVideo);
        result = StringHelpers.combineStringHash((result + (caption == null ? 0 : caption.hashCode())) * 31, kind, 31);
        result = HashUtils.combineBooleanHash(StringHelpers.combineStringHash(likeCount, result, 31), 31, likedByMe);
        result = StringHelpers.combineStringHash(commentCount, result, 31);
        result = StringHelpers.combineStringHash(giftCount, result, 31);
        result = StringHelpers.combineStringHash(HashUtils.combineBooleanHash(StringHelpers.combineStringHash(StringHelpers.combineStringHash(views, result, 31), createdAt, 31), 31, isOwner), status, 31);
        // followedByMe is a boxed Boolean, so null, true and false are three states; null hashes
        // as 0.
        result = HashUtils.combineBooleanHash((result + (followedByMe == null ? 0 : followedByMe.hashCode())) * 31, 31, savedByMe);
        result = HashUtils.combineBooleanHash(StringHelpers.combineStringHash(repostCount, result, 31), 31, repostedByMe);
        // poll is added last with no trailing multiply, and a null poll adds 0.
        return result + (poll != null ? poll.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field by name, including URLs and caption, in declaration order.
        return "ImmersivePost(id=" + id + ", type=" + type + ", handle=" + handle + ", userId=" + userId + ", ownerPhotoUrl=" + ownerPhotoUrl + ", ownerPhotoPos=" + ownerPhotoPos + ", photoThumbUrl=" + photoThumbUrl + ", photoFullUrl=" + photoFullUrl + ", photoFullUrls=" + photoFullUrls + ", isVideo=" + isVideo + ", caption=" + caption + ", kind=" + kind + ", likeCount=" + likeCount + ", likedByMe=" + likedByMe + ", commentCount=" + commentCount + ", giftCount=" + giftCount + ", views=" + views + ", createdAt=" + createdAt + ", isOwner=" + isOwner + ", status=" + status + ", followedByMe=" + followedByMe + ", savedByMe=" + savedByMe + ", repostCount=" + repostCount + ", repostedByMe=" + repostedByMe + ", poll=" + poll + ')';
    }

    /**
     * Uses an empty photo list, kind {@code "media"}, no follow state, not saved and no reposts.
     * When bit {@code 0x800000} of {@code defaultsMask} is set, {@link #repostedByMe} defaults to {@code false}.
     */
    public ImmersivePost(int id, String type, String handle, int userId,
                  String ownerPhotoUrl, String ownerPhotoPos,
                  String photoThumbUrl, String photoFullUrl,
                  boolean isVideo, String caption,
                  int likeCount, boolean likedByMe,
                  int commentCount, int giftCount, int views,
                  String createdAt, boolean isOwner,
                  String status, boolean repostedByMe, int defaultsMask) {
        // photoFullUrls gets the shared EmptyList.INSTANCE, followedByMe null, savedByMe false,
        // repostCount 0 and poll null. Only bit 0x800000 of defaultsMask is read. With a mask of
        // 0x800000, a passed repostedByMe of true is stored as false; with 0 it is kept.
        this(id, type, handle, userId,
                ownerPhotoUrl, ownerPhotoPos,
                photoThumbUrl, photoFullUrl, EmptyList.INSTANCE, isVideo, caption, "media",
                likeCount, likedByMe, commentCount,
                giftCount, views, createdAt,
                isOwner, status, null,
                false, 0, (defaultsMask & 0x800000) != 0 ? false : repostedByMe,
                null);
    }
}
