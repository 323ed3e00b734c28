/*
 * Value object for one conversation-list row: the other participant's name, handle and photo, a
 * preview of the last message, the unread count and per-thread flags, all held in final fields.
 * The mask constructor clears selected flags and then delegates to the full constructor, which
 * stores every argument as given. equals compares all sixteen fields, so two rows are equal only
 * when each one matches, and hashCode folds the same fields in the same order.
 */
package unnamed;

/**
 * One chat thread shown in the conversation list.
 */
public final class ChatConversation {
    public final String otherName;
    public final String otherHandle;
    public final String lastBody;
    public final String lastMediaType;
    /**
     * Boxed so it can be null; equals compares it with Intrinsics.areEqual and hashCode uses 0 for
     * null.
     */
    public final Long lastSenderId;
    public final long id;
    public final boolean awaitingAccept;
    public final boolean isRequest;
    /** True while the other participant is typing. */
    public final boolean typing;
    /** True while the other participant is recording. */
    public final boolean recording;
    /** True when this thread is pinned. */
    public final boolean pinned;
    /** True when this thread is muted. */
    public final boolean muted;
    public final int unread;
    public final String otherPhotoThumbUrl;
    public final String lastMessageAt;
    public final String otherPhotoPos;

    // Bits in mask reset the matching flags to false; typing and recording always start false.
    public ChatConversation(long id,
            String otherHandle, String otherName,
            String otherPhotoThumbUrl, String otherPhotoPos,
            String lastBody, Long lastSenderId,
            String lastMediaType, int unread,
            String lastMessageAt, boolean pinned,
            boolean muted, boolean isRequest,
            boolean awaitingAccept, int mask) {
        // Each mask bit forces one flag false and leaves the others as passed. For example, mask
        // 0x4400 (0x400 | 0x4000) makes pinned and isRequest false, while muted and awaitingAccept
        // keep their arguments. Other mask bits have no effect here.
        this(id, otherHandle, otherName, otherPhotoThumbUrl, otherPhotoPos, lastBody, lastSenderId,
                lastMediaType, unread, lastMessageAt,
                (mask & 0x400) != 0 ? false : pinned,
                (mask & 0x800) != 0 ? false : muted,
                false, false,
                (mask & 0x4000) != 0 ? false : isRequest,
                (mask & 0x8000) != 0 ? false : awaitingAccept);
    }

    /**
     * Stores each argument unchanged with no null checks, so any of the String fields and
     * lastSenderId may be null.
     */
    public ChatConversation(long id,
            String otherHandle, String otherName,
            String otherPhotoThumbUrl, String otherPhotoPos,
            String lastBody, Long lastSenderId,
            String lastMediaType, int unread,
            String lastMessageAt, boolean pinned,
            boolean muted, boolean typing,
            boolean recording, boolean isRequest,
            boolean awaitingAccept) {
        this.id = id;
        this.otherHandle = otherHandle;
        this.otherName = otherName;
        this.otherPhotoThumbUrl = otherPhotoThumbUrl;
        this.otherPhotoPos = otherPhotoPos;
        this.lastBody = lastBody;
        this.lastSenderId = lastSenderId;
        this.lastMediaType = lastMediaType;
        this.unread = unread;
        this.lastMessageAt = lastMessageAt;
        this.pinned = pinned;
        this.muted = muted;
        this.typing = typing;
        this.recording = recording;
        this.isRequest = isRequest;
        this.awaitingAccept = awaitingAccept;
    }

    /**
     * Label shown in the conversation row — prefers handle (with @), then display
     * name, then a placeholder when neither is set.
     */
    public String displayName() {
        // Only null is checked, not emptiness. Handle "ana" gives "@ana", and handle "" gives "@".
        // A null handle with name "Ana" gives "Ana", and both null give "Unknown".
        if (otherHandle != null) return "@".concat(otherHandle);
        if (otherName != null) return otherName;
        return "Unknown";
    }

    /**
     * The instanceof test also returns false for null. Primitive fields compare with != and
     * reference fields with the null-safe Intrinsics.areEqual.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatConversation)) return false;
        ChatConversation other = (ChatConversation) o;
        // The primitive id is checked first, so rows with different ids return before any string
        // comparison.
        if (id != other.id) return false;
        if (!Intrinsics.areEqual(otherHandle, other.otherHandle)) return false;
        if (!Intrinsics.areEqual(otherName, other.otherName)) return false;
        if (!Intrinsics.areEqual(otherPhotoThumbUrl, other.otherPhotoThumbUrl)) return false;
        if (!Intrinsics.areEqual(otherPhotoPos, other.otherPhotoPos)) return false;
        if (!Intrinsics.areEqual(lastBody, other.lastBody)) return false;
        if (!Intrinsics.areEqual(lastSenderId, other.lastSenderId)) return false;
        if (!Intrinsics.areEqual(lastMediaType, other.lastMediaType)) return false;
        if (unread != other.unread) return false;
        if (!Intrinsics.areEqual(lastMessageAt, other.lastMessageAt)) return false;
        if (pinned != other.pinned) return false;
        if (muted != other.muted) return false;
        if (typing != other.typing) return false;
        if (recording != other.recording) return false;
        if (isRequest != other.isRequest) return false;
        return awaitingAccept == other.awaitingAccept;
    }

    /**
     * Runs a 31-multiplier chain in the same field order as equals, with each null reference
     * contributing 0. Any field added to equals must be folded in here too, so that equal rows
     * keep equal hashes.
     */
    @Override public int hashCode() {
        int result = Long.hashCode(id) * 31;
        result = (result + (otherHandle == null ? 0 : otherHandle.hashCode())) * 31;
        result = (result + (otherName == null ? 0 : otherName.hashCode())) * 31;
        result = StringHelpers.combineStringHash(
                (result + (otherPhotoThumbUrl == null ? 0 : otherPhotoThumbUrl.hashCode())) * 31,
                otherPhotoPos, 31);
        result = (result + (lastBody == null ? 0 : lastBody.hashCode())) * 31;
        result = (result + (lastSenderId == null ? 0 : lastSenderId.hashCode())) * 31;
        result = (result + (lastMediaType == null ? 0 : lastMediaType.hashCode())) * 31;
        result = StringHelpers.combineStringHash(unread, result, 31);
        result = (result + (lastMessageAt == null ? 0 : lastMessageAt.hashCode())) * 31;
        result = HashUtils.combineBooleanHash(result, 31, pinned);
        result = HashUtils.combineBooleanHash(result, 31, muted);
        result = HashUtils.combineBooleanHash(result, 31, typing);
        result = HashUtils.combineBooleanHash(result, 31, recording);
        result = HashUtils.combineBooleanHash(result, 31, isRequest);
        // The last flag is added without a final multiply by 31, so the chain ends with this
        // addition.
        return Boolean.hashCode(awaitingAccept) + result;
    }

    /**
     * Produces text of the form ChatConversation(id=5, otherHandle=ana, ...). Values appended
     * directly through StringBuilder print null as "null".
     */
    @Override public String toString() {
        StringBuilder builder = new StringBuilder("ChatConversation(id=");
        builder.append(id);
        builder.append(", otherHandle=");
        builder.append(otherHandle);
        Registry.appendFields(builder, ", otherName=", otherName, ", otherPhotoThumbUrl=", otherPhotoThumbUrl);
        Registry.appendFields(builder, ", otherPhotoPos=", otherPhotoPos, ", lastBody=", lastBody);
        return builder.append(", lastSenderId=").append(lastSenderId).append(", lastMediaType=").append(lastMediaType)
                .append(", unread=").append(unread).append(", lastMessageAt=").append(lastMessageAt)
                .append(", pinned=").append(pinned).append(", muted=").append(muted)
                .append(", typing=").append(typing).append(", recording=").append(recording)
                .append(", isRequest=").append(isRequest).append(", awaitingAccept=").append(awaitingAccept)
                .append(")").toString();
    }
}
