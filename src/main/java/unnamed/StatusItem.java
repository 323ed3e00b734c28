/*
 * Immutable record of one status item with 28 fields, many of them strings or boxed numbers that
 * may be null. The constructor stores its arguments as given. equals compares all 28 fields in
 * declaration order, hashCode folds them with the multiplier 31, and toString lists them as
 * name=value pairs. kind, createdAt and status must be non-null for equals and isVideo to work.
 */
package unnamed;

public final class StatusItem {
    public final int id;
    /**
     * Must be non-null because equals calls kind.equals directly; isVideo matches it against the
     * exact, case-sensitive value "video".
     */
    public final String kind;
    public final String url;
    public final String body;
    public final String bgColor;
    /**
     * Required non-null like kind, since equals calls createdAt.equals without a null check.
     */
    public final String createdAt;
    public final boolean viewed;

    public final int ownerId;

    public final String thumbUrl;
    public final String posterUrl;
    /**
     * Boxed, so null can mean no value; equals compares it through Equality.areEqual and hashCode
     * adds 0 for null, as with the other nullable fields.
     */
    public final Long durationMs;
    public final Integer width;
    public final Integer height;

    public final String expiresAt;

    /**
     * Third required string, compared with status.equals in equals.
     */
    public final String status;

    public final boolean allowReplies;
    public final boolean allowReactions;

    public final String myReaction;

    /**
     * The four counters are boxed and may be null; each null contributes 0 to hashCode.
     */
    public final Integer views;
    public final Integer uniqueViewers;
    public final Integer reactions;
    public final Integer replies;

    public final String urlLow;

    public final String audioUrl;
    public final String audioTitle;

    public final Integer resharedFromId;
    public final String resharedFromHandle;
    public final boolean canReshare;

    /**
     * Assigns each argument unchanged and checks nothing, so a null kind, createdAt or status
     * surfaces only later as a NullPointerException in equals or isVideo.
     */
    public StatusItem(
            int id,
            String kind,
            String url,
            String body,
            String bgColor,
            String createdAt,
            boolean viewed,
            int ownerId,
            String thumbUrl,
            String posterUrl,
            Long durationMs,
            Integer width,
            Integer height,
            String expiresAt,
            String status,
            boolean allowReplies,
            boolean allowReactions,
            String myReaction,
            Integer views,
            Integer uniqueViewers,
            Integer reactions,
            Integer replies,
            String urlLow,
            String audioUrl,
            String audioTitle,
            Integer resharedFromId,
            String resharedFromHandle,
            boolean canReshare
    ) {
        this.id = id;
        this.kind = kind;
        this.url = url;
        this.body = body;
        this.bgColor = bgColor;
        this.createdAt = createdAt;
        this.viewed = viewed;
        this.ownerId = ownerId;
        this.thumbUrl = thumbUrl;
        this.posterUrl = posterUrl;
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.expiresAt = expiresAt;
        this.status = status;
        this.allowReplies = allowReplies;
        this.allowReactions = allowReactions;
        this.myReaction = myReaction;
        this.views = views;
        this.uniqueViewers = uniqueViewers;
        this.reactions = reactions;
        this.replies = replies;
        this.urlLow = urlLow;
        this.audioUrl = audioUrl;
        this.audioTitle = audioTitle;
        this.resharedFromId = resharedFromId;
        this.resharedFromHandle = resharedFromHandle;
        this.canReshare = canReshare;
    }

    /**
     * True only for the exact string "video"; a null kind throws NullPointerException.
     */
    public final boolean isVideo() {
        return this.kind.equals("video");
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal without comparing any fields.
        if (this != other) {
            // instanceof is false for null, so both null and other types reach return false.
            if (other instanceof StatusItem) {
                StatusItem item = (StatusItem) other;
                // Fields are compared in declaration order and evaluation stops at the first
                // mismatch. Primitives use ==, the three required strings call equals on this
                // object's value, and every nullable field goes through Equality.areEqual.
                if (id == item.id && kind.equals(item.kind) && Equality.areEqual(url, item.url)
                        && Equality.areEqual(body, item.body) && Equality.areEqual(bgColor, item.bgColor)
                        && createdAt.equals(item.createdAt) && viewed == item.viewed && ownerId == item.ownerId
                        && Equality.areEqual(thumbUrl, item.thumbUrl) && Equality.areEqual(posterUrl, item.posterUrl)
                        && Equality.areEqual(durationMs, item.durationMs) && Equality.areEqual(width, item.width)
                        && Equality.areEqual(height, item.height) && Equality.areEqual(expiresAt, item.expiresAt)
                        && status.equals(item.status) && allowReplies == item.allowReplies
                        && allowReactions == item.allowReactions && Equality.areEqual(myReaction, item.myReaction)
                        && Equality.areEqual(views, item.views) && Equality.areEqual(uniqueViewers, item.uniqueViewers)
                        && Equality.areEqual(reactions, item.reactions) && Equality.areEqual(replies, item.replies)
                        && Equality.areEqual(urlLow, item.urlLow) && Equality.areEqual(audioUrl, item.audioUrl)
                        && Equality.areEqual(audioTitle, item.audioTitle)
                        && Equality.areEqual(resharedFromId, item.resharedFromId)
                        && Equality.areEqual(resharedFromHandle, item.resharedFromHandle)
                        && canReshare == item.canReshare) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31 and mixes in kind. Each later step adds a field's hash (0
        // when null) and multiplies by 31; for example, a running value of 10 with url null
        // becomes (10 + 0) * 31 = 310.
        int result = HashUtils.mixString(Integer.hashCode(id) * 31, kind, 31);
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        result = (result + (body == null ? 0 : body.hashCode())) * 31;
        // Booleans and the required strings go through HashUtils helpers, each given the running
        // value and the multiplier 31.
        result = HashUtils.combineBooleanHash(
                HashUtils.mixString((result + (bgColor == null ? 0 : bgColor.hashCode())) * 31, createdAt, 31), 31,
                viewed);
        result = HashUtils.mixString(ownerId, result, 31);
        result = (result + (thumbUrl == null ? 0 : thumbUrl.hashCode())) * 31;
        result = (result + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        result = (result + (durationMs == null ? 0 : durationMs.hashCode())) * 31;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;
        // expiresAt is added, then status, allowReplies and allowReactions are folded in, in the
        // same order they appear in equals.
        result = HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(
                HashUtils.mixString((result + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31, status, 31), 31,
                allowReplies), 31, allowReactions);
        result = (result + (myReaction == null ? 0 : myReaction.hashCode())) * 31;
        result = (result + (views == null ? 0 : views.hashCode())) * 31;
        result = (result + (uniqueViewers == null ? 0 : uniqueViewers.hashCode())) * 31;
        result = (result + (reactions == null ? 0 : reactions.hashCode())) * 31;
        result = (result + (replies == null ? 0 : replies.hashCode())) * 31;
        result = (result + (urlLow == null ? 0 : urlLow.hashCode())) * 31;
        result = (result + (audioUrl == null ? 0 : audioUrl.hashCode())) * 31;
        result = (result + (audioTitle == null ? 0 : audioTitle.hashCode())) * 31;
        result = (result + (resharedFromId == null ? 0 : resharedFromId.hashCode())) * 31;
        result = (result + (resharedFromHandle == null ? 0 : resharedFromHandle.hashCode())) * 31;
        // canReshare is added last without a further multiply, so the result is the running value
        // plus 1231 for true or 1237 for false.
        return Boolean.hashCode(canReshare) + result;
    }

    @Override
    public final String toString() {
        // Builds text of the form StatusItem(id=1, kind=video, url=..., canReshare=false); fields
        // appended directly through StringBuilder.append show null as "null".
        StringBuilder builder = new StringBuilder("StatusItem(id=");
        builder.append(this.id);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", url=");
        // Each Registry.appendFields call is given a value, the next label, the next value and the
        // label after that, so one call covers two fields and the label that follows them.
        Registry.appendFields(builder, this.url, ", body=", this.body, ", bgColor=");
        Registry.appendFields(builder, this.bgColor, ", createdAt=", this.createdAt, ", viewed=");
        builder.append(this.viewed);
        builder.append(", ownerId=");
        builder.append(this.ownerId);
        builder.append(", thumbUrl=");
        Registry.appendFields(builder, this.thumbUrl, ", posterUrl=", this.posterUrl, ", durationMs=");
        builder.append(this.durationMs);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", expiresAt=");
        builder.append(this.expiresAt);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", allowReplies=");
        builder.append(this.allowReplies);
        builder.append(", allowReactions=");
        builder.append(this.allowReactions);
        builder.append(", myReaction=");
        builder.append(this.myReaction);
        builder.append(", views=");
        builder.append(this.views);
        builder.append(", uniqueViewers=");
        builder.append(this.uniqueViewers);
        builder.append(", reactions=");
        builder.append(this.reactions);
        builder.append(", replies=");
        builder.append(this.replies);
        builder.append(", urlLow=");
        Registry.appendFields(builder, this.urlLow, ", audioUrl=", this.audioUrl, ", audioTitle=");
        // Appends the last four fields and the closing parenthesis, then returns the finished
        // string.
        return builder.append(this.audioTitle).append(", resharedFromId=").append(this.resharedFromId)
                .append(", resharedFromHandle=").append(this.resharedFromHandle)
                .append(", canReshare=").append(this.canReshare).append(")").toString();
    }
}
