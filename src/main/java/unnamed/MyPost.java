/*
 * Value type for a post and its owner. equals compares all 17 fields. postType, postStatus and
 * ownerPhotoPos go through direct equals calls, and the other strings go through null-safe
 * Intrinsics.areEqual. hashCode folds the same fields in declaration order with factor 31, so
 * objects that are equal hash alike, and toString prints every field.
 */
package unnamed;

public final class MyPost {

    public final int    postId;
    public final String postType;
    public final String postStatus;
    public final String photoThumbUrl;
    public final String photoFullUrl;
    public final boolean isVideo;
    public final String  caption;
    public final int     likeCount;
    public final boolean likedByMe;
    public final int     commentCount;
    public final int     giftCount;
    public final int     views;
    public final boolean isRepost;

    /**
     * The fields from here on describe the post's owner rather than the post itself.
     */
    public final String handle;
    public final int    userId;
    public final String ownerPhotoThumbUrl;
    public final String ownerPhotoPos;

    /**
     * Stores every argument as given without checks. A null postType, postStatus or ownerPhotoPos
     * makes equals and hashCode throw NullPointerException.
     */
    public MyPost(
            int postId, String postType, String postStatus,
            String photoThumbUrl, String photoFullUrl, boolean isVideo,
            String caption,
            int likeCount, boolean likedByMe, int commentCount, int giftCount,
            int views, boolean isRepost,
            String handle, int userId, String ownerPhotoThumbUrl, String ownerPhotoPos) {
        this.postId            = postId;
        this.postType          = postType;
        this.postStatus        = postStatus;
        this.photoThumbUrl     = photoThumbUrl;
        this.photoFullUrl      = photoFullUrl;
        this.isVideo           = isVideo;
        this.caption           = caption;
        this.likeCount         = likeCount;
        this.likedByMe         = likedByMe;
        this.commentCount      = commentCount;
        this.giftCount         = giftCount;
        this.views             = views;
        this.isRepost          = isRepost;
        this.handle            = handle;
        this.userId            = userId;
        this.ownerPhotoThumbUrl = ownerPhotoThumbUrl;
        this.ownerPhotoPos      = ownerPhotoPos;
    }

    @Override
    public final boolean equals(Object o) {
        // An identity match returns true at once; otherwise only another MyPost can match.
        if (this != o) {
            if (o instanceof MyPost) {
                MyPost that = (MyPost) o;
                // The checks run in field order and stop at the first mismatch. postId and the
                // other primitives are compared first in their slots, so differing ids fail
                // cheaply.
                if (postId == that.postId && postType.equals(that.postType) && postStatus.equals(that.postStatus)
                        && Intrinsics.areEqual(photoThumbUrl, that.photoThumbUrl)
                        && Intrinsics.areEqual(photoFullUrl, that.photoFullUrl) && isVideo == that.isVideo
                        && Intrinsics.areEqual(caption, that.caption) && likeCount == that.likeCount
                        && likedByMe == that.likedByMe && commentCount == that.commentCount
                        && giftCount == that.giftCount && views == that.views && isRepost == that.isRepost
                        && Intrinsics.areEqual(handle, that.handle) && userId == that.userId
                        && Intrinsics.areEqual(ownerPhotoThumbUrl, that.ownerPhotoThumbUrl)
                        && ownerPhotoPos.equals(that.ownerPhotoPos)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds the next field into the running hash with factor 31. A null nullable
        // string adds 0, so with photoThumbUrl null, h1 is simply hash * 31.
        int hash = Registry.mixHash(Registry.mixHash(Integer.hashCode(postId) * 31, postType, 31), postStatus, 31);
        String thumb = this.photoThumbUrl;
        int h1 = (hash + (thumb == null ? 0 : thumb.hashCode())) * 31;
        String full = this.photoFullUrl;
        // Booleans go through BooleanHashUtils.combineBooleanHash so they take part in the hash,
        // while ints go through Registry.mixHash.
        int h2 = BooleanHashUtils.combineBooleanHash((h1 + (full == null ? 0 : full.hashCode())) * 31, 31, isVideo);
        String captionText = this.caption;
        int h3 = (h2 + (captionText == null ? 0 : captionText.hashCode())) * 31;
        int h4 = BooleanHashUtils.combineBooleanHash(Registry.mixHash(likeCount, h3, 31), 31, likedByMe);
        int h5 = Registry.mixHash(commentCount, h4, 31);
        int h6 = Registry.mixHash(giftCount, h5, 31);
        int h7 = BooleanHashUtils.combineBooleanHash(Registry.mixHash(views, h6, 31), 31, isRepost);
        String handleText = this.handle;
        int h8 = (h7 + (handleText == null ? 0 : handleText.hashCode())) * 31;
        int h9 = Registry.mixHash(userId, h8, 31);
        String ownerThumb = this.ownerPhotoThumbUrl;
        int h10 = (h9 + (ownerThumb != null ? ownerThumb.hashCode() : 0)) * 31;
        // ownerPhotoPos is added last without a further multiply and is hashed directly, so it
        // must be non-null.
        return ownerPhotoPos.hashCode() + h10;
    }

    @Override
    public final String toString() {
        // The output begins "MyPost(id=", labelling postId as id, and the helper calls interleave
        // values with the labels given to them, in field order.
        StringBuilder builder = new StringBuilder("MyPost(id=");
        builder.append(postId);
        builder.append(", type=");
        builder.append(postType);
        builder.append(", status=");
        Registry.appendFields(builder, postStatus, ", photoThumbUrl=", photoThumbUrl, ", photoFullUrl=");
        builder.append(photoFullUrl);
        builder.append(", isVideo=");
        builder.append(isVideo);
        builder.append(", caption=");
        builder.append(caption);
        builder.append(", likeCount=");
        builder.append(likeCount);
        builder.append(", likedByMe=");
        builder.append(likedByMe);
        builder.append(", commentCount=");
        builder.append(commentCount);
        builder.append(", giftCount=");
        Registry.appendFields(builder, giftCount, ", views=", views, ", isRepost=");
        return DataClassSupport.finishToString(builder.append(isRepost).append(", handle=").append(handle)
                .append(", userId=").append(userId)
                .append(", ownerPhotoThumbUrl=").append(ownerPhotoThumbUrl).append(", ownerPhotoPos="), ownerPhotoPos, ")");
    }
}
