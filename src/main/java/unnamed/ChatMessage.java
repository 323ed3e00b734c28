/*
 * Holds one immutable chat message of 26 fields: ids, text, media details, reply, reactions, flags
 * and optional cards. The primary constructor takes every field. A second constructor uses a bit
 * mask to blank some trailing optional arguments, and copy() builds a new message that changes
 * only id, body, reactions and editedAt. equals, hashCode and toString each go over all 26 fields
 * in constructor order, so a new field must be added to all three and to both constructors. Lists
 * are stored as given, so a message shares them with whoever passed them in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessage {
    /**
     * May be null. In that case hashCode uses 0 for it and toString prints "null".
     */
    public final List buttons;
    /**
     * The primary constructor checks that this is not null.
     */
    public final String createdAt;
    public final boolean deletedForEveryone;
    public final String editedAt;
    public final boolean forwarded;
    public final AnalyticsCard analyticsCard;
    public final ChatLinkPreview linkPreview;
    public final String mediaName;
    /**
     * This is a boxed Long, so "no size" is null rather than 0.
     */
    public final Long mediaSize;
    public final String mediaType;
    public final String mediaUrl;
    public final boolean mediaLoading;
    public final Long mediaDurationMs;
    public final String posterUrl;
    public final ReplyInfo2 reply;
    /**
     * May be null, as the constructor and copy accept it.
     */
    public final List reactions;
    public final boolean senderBanned;
    /**
     * The constructor accepts null here, but copy() throws on a null status.
     */
    public final String status;
    public final List matches;
    public final long senderId;
    public final long id;
    /**
     * This must not be null. The primary constructor and copy() both check it.
     */
    public final String body;
    public final boolean videoNote;
    public final Integer statusId;
    public final StatusPreview statusPreview;
    public final Long stickerId;

    /**
     * Stores every argument as given. Only body and createdAt are checked, and getClass() throws
     * NullPointerException when either is null.
     */
    public ChatMessage(long id, long senderId, String body, String status, String createdAt, List buttons, String mediaUrl, String mediaType, String mediaName, Long mediaSize, Long mediaDurationMs, String posterUrl, ReplyInfo2 reply, boolean forwarded, boolean deletedForEveryone, ChatLinkPreview linkPreview, List reactions, String editedAt, List matches, AnalyticsCard analyticsCard, Integer statusId, StatusPreview statusPreview, Long stickerId, boolean mediaLoading, boolean senderBanned, boolean videoNote) {
        body.getClass();
        createdAt.getClass();
        this.id = id;
        this.senderId = senderId;
        this.body = body;
        this.status = status;
        this.createdAt = createdAt;
        this.buttons = buttons;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.mediaName = mediaName;
        this.mediaSize = mediaSize;
        this.mediaDurationMs = mediaDurationMs;
        this.posterUrl = posterUrl;
        this.reply = reply;
        this.forwarded = forwarded;
        this.deletedForEveryone = deletedForEveryone;
        this.linkPreview = linkPreview;
        this.reactions = reactions;
        this.editedAt = editedAt;
        this.matches = matches;
        this.analyticsCard = analyticsCard;
        this.statusId = statusId;
        this.statusPreview = statusPreview;
        this.stickerId = stickerId;
        this.mediaLoading = mediaLoading;
        this.senderBanned = senderBanned;
        this.videoNote = videoNote;
    }

    /**
     * Each set bit in mask replaces one argument before it is passed to the primary constructor.
     * 1024 clears mediaDurationMs, 131072 editedAt, 262144 matches, 524288 analyticsCard, 1048576
     * statusId, 2097152 statusPreview, 4194304 stickerId, and 8388608, 16777216 and 33554432 turn
     * mediaLoading, senderBanned and videoNote false. Other bits have no effect. For example, mask
     * 132096 (1024 + 131072) drops only the duration and editedAt.
     */
    public ChatMessage(long id, long senderId, String body, String status, String createdAt, ArrayList buttons, String mediaUrl, String mediaType, String mediaName, Long mediaSize, Long mediaDurationMs, String posterUrl, ReplyInfo2 reply, boolean forwarded, boolean deletedForEveryone, ChatLinkPreview linkPreview, List reactions, String editedAt, ArrayList matches, AnalyticsCard analyticsCard, Integer statusId, StatusPreview statusPreview, Long stickerId, boolean mediaLoading, boolean senderBanned, boolean videoNote, int mask) {
        this(id, senderId, body, status, createdAt, buttons, mediaUrl, mediaType, mediaName, mediaSize, (mask & 1024) != 0 ? null : mediaDurationMs, posterUrl, reply, forwarded, deletedForEveryone, linkPreview, reactions, (131072 & mask) != 0 ? null : editedAt, (262144 & mask) != 0 ? null : matches, (524288 & mask) != 0 ? null : analyticsCard, (1048576 & mask) != 0 ? null : statusId, (2097152 & mask) != 0 ? null : statusPreview, (4194304 & mask) != 0 ? null : stickerId, (8388608 & mask) != 0 ? false : mediaLoading, (16777216 & mask) != 0 ? false : senderBanned, (mask & 33554432) != 0 ? false : videoNote);
    }

    /**
     * Each set mask bit keeps the message's own value instead of the argument: bit 1 for id, 4 for
     * body, 65536 for reactions and 131072 for editedAt. When a bit is clear, the argument is used
     * even if it is null. For example, mask 131077 (1 + 4 + 131072) changes only reactions. All
     * other fields, including the lists, are taken over by reference.
     */
    public static ChatMessage copy(ChatMessage message, long id, String body, List reactions, String editedAt, int mask) {
        long newId = (mask & 1) != 0 ? message.id : id;
        long senderId = message.senderId;
        String newBody = (mask & 4) != 0 ? message.body : body;
        String status = message.status;
        String createdAt = message.createdAt;
        List buttons = message.buttons;
        String mediaUrl = message.mediaUrl;
        String mediaType = message.mediaType;
        String mediaName = message.mediaName;
        Long mediaSize = message.mediaSize;
        Long mediaDurationMs = message.mediaDurationMs;
        String posterUrl = message.posterUrl;
        ReplyInfo2 reply = message.reply;
        boolean forwarded = message.forwarded;
        boolean deletedForEveryone = message.deletedForEveryone;
        ChatLinkPreview linkPreview = message.linkPreview;
        List newReactions = (mask & 65536) != 0 ? message.reactions : reactions;
        String newEditedAt = (mask & 131072) != 0 ? message.editedAt : editedAt;
        List matches = message.matches;
        AnalyticsCard analyticsCard = message.analyticsCard;
        Integer statusId = message.statusId;
        StatusPreview statusPreview = message.statusPreview;
        Long stickerId = message.stickerId;
        boolean mediaLoading = message.mediaLoading;
        boolean senderBanned = message.senderBanned;
        boolean videoNote = message.videoNote;
        // message has already been read above, so a null message throws before this point. The
        // checks below make a copy require body, status and createdAt, so copying a message whose
        // status is null throws NullPointerException.
        message.getClass();
        newBody.getClass();
        status.getClass();
        createdAt.getClass();
        // This goes through the primary constructor, so body and createdAt are checked there once
        // more.
        return new ChatMessage(newId, senderId, newBody, status, createdAt, buttons, mediaUrl, mediaType, mediaName, mediaSize, mediaDurationMs, posterUrl, reply, forwarded, deletedForEveryone, linkPreview, newReactions, newEditedAt, matches, analyticsCard, statusId, statusPreview, stickerId, mediaLoading, senderBanned, videoNote);
    }

    /**
     * True only when mediaUrl is non-null and Strings.isBlank(mediaUrl) returns false.
     */
    public final boolean hasMedia() {
        String mediaUrl = this.mediaUrl;
        return !(mediaUrl == null || Strings.isBlank(mediaUrl));
    }

    /**
     * Primitive fields are compared with != and the rest through Intrinsics.a, in the same order
     * as the constructor. The first difference returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage other = (ChatMessage) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.senderId != other.senderId) {
            return false;
        }
        if (!Intrinsics.a(this.body, other.body)) {
            return false;
        }
        if (!Intrinsics.a(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.a(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.a(this.buttons, other.buttons)) {
            return false;
        }
        if (!Intrinsics.a(this.mediaUrl, other.mediaUrl)) {
            return false;
        }
        if (!Intrinsics.a(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.a(this.mediaName, other.mediaName)) {
            return false;
        }
        if (!Intrinsics.a(this.mediaSize, other.mediaSize)) {
            return false;
        }
        if (!Intrinsics.a(this.mediaDurationMs, other.mediaDurationMs)) {
            return false;
        }
        if (!Intrinsics.a(this.posterUrl, other.posterUrl)) {
            return false;
        }
        if (!Intrinsics.a(this.reply, other.reply)) {
            return false;
        }
        if (this.forwarded != other.forwarded) {
            return false;
        }
        if (this.deletedForEveryone != other.deletedForEveryone) {
            return false;
        }
        if (!Intrinsics.a(this.linkPreview, other.linkPreview)) {
            return false;
        }
        if (!Intrinsics.a(this.reactions, other.reactions)) {
            return false;
        }
        if (!Intrinsics.a(this.editedAt, other.editedAt)) {
            return false;
        }
        if (!Intrinsics.a(this.matches, other.matches)) {
            return false;
        }
        if (!Intrinsics.a(this.analyticsCard, other.analyticsCard)) {
            return false;
        }
        if (!Intrinsics.a(this.statusId, other.statusId)) {
            return false;
        }
        if (!Intrinsics.a(this.statusPreview, other.statusPreview)) {
            return false;
        }
        if (!Intrinsics.a(this.stickerId, other.stickerId)) {
            return false;
        }
        if (this.mediaLoading != other.mediaLoading) {
            return false;
        }
        if (this.senderBanned != other.senderBanned) {
            return false;
        }
        return this.videoNote == other.videoNote;
    }

    @Override
    public final int hashCode() {
        // The running value starts from id and is multiplied by 31 after each field is added, the
        // way Java's usual field-by-field hash is built. The helpers here fold in senderId, body,
        // status and createdAt.
        int base = StringHelpers.combineStringHash(StringHelpers.combineStringHash(StringHelpers.combineStringHash(DrawableFactory.hashStep(Long.hashCode(this.id) * 31, 31, this.senderId), this.body, 31), this.status, 31), this.createdAt, 31);
        List buttons = this.buttons;
        // Each nullable field adds 0 when it is null, so it still takes its place in the sequence.
        int withButtons = (base + (buttons == null ? 0 : buttons.hashCode())) * 31;
        String mediaUrl = this.mediaUrl;
        int withMediaUrl = (withButtons + (mediaUrl == null ? 0 : mediaUrl.hashCode())) * 31;
        String mediaType = this.mediaType;
        int withMediaType = (withMediaUrl + (mediaType == null ? 0 : mediaType.hashCode())) * 31;
        String mediaName = this.mediaName;
        int withMediaName = (withMediaType + (mediaName == null ? 0 : mediaName.hashCode())) * 31;
        Long mediaSize = this.mediaSize;
        int withMediaSize = (withMediaName + (mediaSize == null ? 0 : mediaSize.hashCode())) * 31;
        Long mediaDurationMs = this.mediaDurationMs;
        int withDuration = (withMediaSize + (mediaDurationMs == null ? 0 : mediaDurationMs.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int withPosterUrl = (withDuration + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        ReplyInfo2 reply = this.reply;
        int withFlags = HashUtils.combineBooleanHash(HashUtils.combineBooleanHash((withPosterUrl + (reply == null ? 0 : reply.hashCode())) * 31, 31, this.forwarded), 31, this.deletedForEveryone);
        ChatLinkPreview linkPreview = this.linkPreview;
        // reactions goes through combineListHash rather than an inline null check.
        int withReactions = StringHelpers.combineListHash((withFlags + (linkPreview == null ? 0 : linkPreview.hashCode())) * 31, 31, this.reactions);
        String editedAt = this.editedAt;
        int withEditedAt = (withReactions + (editedAt == null ? 0 : editedAt.hashCode())) * 31;
        List matches = this.matches;
        int withMatches = (withEditedAt + (matches == null ? 0 : matches.hashCode())) * 31;
        AnalyticsCard analyticsCard = this.analyticsCard;
        int withAnalyticsCard = (withMatches + (analyticsCard == null ? 0 : analyticsCard.hashCode())) * 31;
        Integer statusId = this.statusId;
        int withStatusId = (withAnalyticsCard + (statusId == null ? 0 : statusId.hashCode())) * 31;
        StatusPreview statusPreview = this.statusPreview;
        int withStatusPreview = (withStatusId + (statusPreview == null ? 0 : statusPreview.hashCode())) * 31;
        Long stickerId = this.stickerId;
        // videoNote is added last without a further multiply by 31. The hash covers the same
        // fields equals compares, so equal messages hash alike.
        return Boolean.hashCode(this.videoNote) + HashUtils.combineBooleanHash(HashUtils.combineBooleanHash((withStatusPreview + (stickerId != null ? stickerId.hashCode() : 0)) * 31, 31, this.mediaLoading), 31, this.senderBanned);
    }

    @Override
    public final String toString() {
        long id = this.id;
        long senderId = this.senderId;
        String body = this.body;
        String status = this.status;
        String createdAt = this.createdAt;
        List buttons = this.buttons;
        String mediaUrl = this.mediaUrl;
        String mediaType = this.mediaType;
        String mediaName = this.mediaName;
        Long mediaSize = this.mediaSize;
        Long mediaDurationMs = this.mediaDurationMs;
        String posterUrl = this.posterUrl;
        ReplyInfo2 reply = this.reply;
        boolean forwarded = this.forwarded;
        boolean deletedForEveryone = this.deletedForEveryone;
        ChatLinkPreview linkPreview = this.linkPreview;
        List reactions = this.reactions;
        String editedAt = this.editedAt;
        List matches = this.matches;
        AnalyticsCard analyticsCard = this.analyticsCard;
        Integer statusId = this.statusId;
        StatusPreview statusPreview = this.statusPreview;
        Long stickerId = this.stickerId;
        boolean mediaLoading = this.mediaLoading;
        boolean senderBanned = this.senderBanned;
        boolean videoNote = this.videoNote;
        // The output has the form "ChatMessage(id=…, senderId=…, …)". Null fields appear as "null"
        // through StringBuilder.append.
        StringBuilder builder = DrawableFactory.startBuilder(id, "ChatMessage(id=", ", senderId=");
        builder.append(senderId);
        builder.append(", body=");
        builder.append(body);
        Registry.appendFields(builder, ", status=", status, ", createdAt=", createdAt);
        builder.append(", buttons=");
        builder.append(buttons);
        builder.append(", mediaUrl=");
        builder.append(mediaUrl);
        Registry.appendFields(builder, ", mediaType=", mediaType, ", mediaName=", mediaName);
        builder.append(", mediaSize=");
        builder.append(mediaSize);
        builder.append(", mediaDurationMs=");
        builder.append(mediaDurationMs);
        builder.append(", posterUrl=");
        builder.append(posterUrl);
        builder.append(", reply=");
        builder.append(reply);
        builder.append(", forwarded=");
        builder.append(forwarded);
        builder.append(", deletedForEveryone=");
        builder.append(deletedForEveryone);
        builder.append(", linkPreview=");
        builder.append(linkPreview);
        builder.append(", reactions=");
        builder.append(reactions);
        builder.append(", editedAt=");
        builder.append(editedAt);
        builder.append(", matches=");
        builder.append(matches);
        builder.append(", analyticsCard=");
        builder.append(analyticsCard);
        builder.append(", statusId=");
        builder.append(statusId);
        builder.append(", statusPreview=");
        builder.append(statusPreview);
        builder.append(", stickerId=");
        builder.append(stickerId);
        builder.append(", mediaLoading=");
        builder.append(mediaLoading);
        builder.append(", senderBanned=");
        builder.append(senderBanned);
        builder.append(", videoNote=");
        builder.append(videoNote);
        builder.append(")");
        return builder.toString();
    }
}
