package unnamed;

/**
 * One activity notification: who (actor) did what (type) to which post, and when.
 */
public final class ActivityNotification {
    public final long id;
    /** like, comment, repost, gift, follow, profile_photo, profile_update, post_mention, room_mention, tv_mention. */
    public final String type;
    public final String actorHandle;
    public final String actorName;
    public final String avatarUrl;
    /** The avatar's crop position, e.g. "50% 30%"; may be null. */
    public final String avatarSource;
    public final Long postId;
    /** photo, video, post, poll, text or media; null when there is no post. */
    public final String postType;
    public final String snippetText;
    public final String detailText;
    public final String mediaUrl;
    /** ISO-8601 time. */
    public final String time;

    public ActivityNotification(long id, String type, String actorHandle, String actorName, String avatarUrl, String avatarSource, Long postId,
            String postType, String snippetText, String detailText, String mediaUrl, String time) {
        this.id = id;
        this.type = type;
        this.actorHandle = actorHandle;
        this.actorName = actorName;
        this.avatarUrl = avatarUrl;
        this.avatarSource = avatarSource;
        this.postId = postId;
        this.postType = postType;
        this.snippetText = snippetText;
        this.detailText = detailText;
        this.mediaUrl = mediaUrl;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ActivityNotification && ((ActivityNotification) other).id == this.id
                && Intrinsics.areEqual(((ActivityNotification) other).type, this.type);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id) * 31 + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "Notification(id=" + this.id + ", type=" + this.type + ", actorHandle=" + this.actorHandle + ")";
    }
}
