package unnamed;

import java.util.Objects;

/**
 * The message a chat message answers, as shown in its reply preview.
 */
public final class ReplyInfo2 {
    public final long id;
    public final Long senderId;
    public final String body;
    /** Media type of the quoted message, or null for text. */
    public final String mediaType;
    /** The quoted message was deleted for everyone. */
    public final boolean deleted;

    public ReplyInfo2(long id, Long senderId, String body, String mediaType, boolean deleted) {
        this.id = id;
        this.senderId = senderId;
        this.body = body;
        this.mediaType = mediaType;
        this.deleted = deleted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyInfo2)) {
            return false;
        }
        ReplyInfo2 o = (ReplyInfo2) other;
        return id == o.id && deleted == o.deleted && Objects.equals(senderId, o.senderId)
                && Objects.equals(body, o.body) && Objects.equals(mediaType, o.mediaType);
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(id);
        h = h * 31 + Objects.hashCode(senderId);
        h = h * 31 + Objects.hashCode(body);
        h = h * 31 + Objects.hashCode(mediaType);
        return h * 31 + Boolean.hashCode(deleted);
    }
}
