/*
 * Value wrapper around a Long comment id; equality, hash and text all come from that one id.
 */
package unnamed;

public final class CommentId extends TelemetryChannels {
    public final Long commentId;

    public CommentId(Long l) {
        this.commentId = l;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The pattern match rejects null and non-CommentId objects, and binds the cast value in
        // one step.
        if (!(obj instanceof CommentId commentId)) {
            return false;
        }
        return this.commentId.equals(commentId.commentId);
    }

    public final int hashCode() {
        return this.commentId.hashCode();
    }

    public final String toString() {
        return "Comment(commentId=" + this.commentId + ")";
    }
}
