/*
 * Value holder for one profile post, with field-wise equals, hashCode and toString: an id,
 * counters, type and status text, photo URLs, a caption, flags and a creation time. type, status
 * and createdAt are used without null checks and must be non-null; the two photo URLs and the
 * caption may be null. All three methods walk the fields in constructor order, which differs from
 * the grouped declaration order. A new field must therefore be added to all three methods.
 */
package unnamed;

public final class ProfilePost {
    public final int id, likeCount, commentCount, giftCount, views;
    public final String type, status, photoThumbUrl, photoFullUrl, caption, createdAt;
    public final boolean isVideo, likedByMe, airOnTv;

    /**
     * The parameter order interleaves types; for example, isVideo sits between photoFullUrl and
     * caption. Because several parameters share int or boolean types, a swapped argument still
     * compiles.
     */
    public ProfilePost(int id, String type, String status, String photoThumbUrl, String photoFullUrl, boolean isVideo, String caption, int likeCount, boolean likedByMe, int commentCount, int giftCount, int views, boolean airOnTv, String createdAt) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.photoThumbUrl = photoThumbUrl;
        this.photoFullUrl = photoFullUrl;
        this.isVideo = isVideo;
        this.caption = caption;
        this.likeCount = likeCount;
        this.likedByMe = likedByMe;
        this.commentCount = commentCount;
        this.giftCount = giftCount;
        this.views = views;
        this.airOnTv = airOnTv;
        this.createdAt = createdAt;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProfilePost) {
            ProfilePost profilePost = (ProfilePost) obj;
            // Primitive fields compare with ==, while only the nullable strings go through
            // Intrinsics.areEqual.
            if (this.id == profilePost.id && this.type.equals(profilePost.type) && this.status.equals(profilePost.status) && Intrinsics.areEqual(this.photoThumbUrl, profilePost.photoThumbUrl) && Intrinsics.areEqual(this.photoFullUrl, profilePost.photoFullUrl) && this.isVideo == profilePost.isVideo && Intrinsics.areEqual(this.caption, profilePost.caption) && this.likeCount == profilePost.likeCount && this.likedByMe == profilePost.likedByMe && this.commentCount == profilePost.commentCount && this.giftCount == profilePost.giftCount && this.views == profilePost.views && this.airOnTv == profilePost.airOnTv && this.createdAt.equals(profilePost.createdAt)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, then folds in type and status. Each later step
        // multiplies by 31 before adding the next field, and a null string adds 0.
        int hash = DataClassSupport.hashString(DataClassSupport.hashString(Integer.hashCode(this.id) * 31, this.type, 31), this.status, 31);
        String thumbUrl = this.photoThumbUrl;
        int withThumb = (hash + (thumbUrl == null ? 0 : thumbUrl.hashCode())) * 31;
        String fullUrl = this.photoFullUrl;
        // Booleans are folded in by combineBooleanHash and ints by hashInt, each with multiplier
        // 31.
        int withVideo = HashUtils.combineBooleanHash((withThumb + (fullUrl == null ? 0 : fullUrl.hashCode())) * 31, 31, this.isVideo);
        String caption = this.caption;
        int withCaption = (withVideo + (caption != null ? caption.hashCode() : 0)) * 31;
        int withLiked = HashUtils.combineBooleanHash(DataClassSupport.hashInt(this.likeCount, withCaption, 31), 31, this.likedByMe);
        int withComments = DataClassSupport.hashInt(this.commentCount, withLiked, 31);
        int withGifts = DataClassSupport.hashInt(this.giftCount, withComments, 31);
        int withAirOnTv = HashUtils.combineBooleanHash(DataClassSupport.hashInt(this.views, withGifts, 31), 31, this.airOnTv);
        // createdAt is added last, without a final multiply by 31.
        return this.createdAt.hashCode() + withAirOnTv;
    }
    @Override
    public final String toString() {
        // Prints every field in constructor order as name=value pairs, with nulls shown as null.
        StringBuilder sb = new StringBuilder("ProfilePost(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", status=");
        sb.append(this.status).append(", photoThumbUrl=").append(this.photoThumbUrl).append(", photoFullUrl=");
        sb.append(this.photoFullUrl);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", caption=");
        sb.append(this.caption);
        sb.append(", likeCount=");
        sb.append(this.likeCount);
        sb.append(", likedByMe=");
        sb.append(this.likedByMe);
        sb.append(", commentCount=");
        sb.append(this.commentCount);
        sb.append(", giftCount=");
        sb.append(this.giftCount).append(", views=").append(this.views).append(", airOnTv=");
        sb.append(this.airOnTv);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }
}
