/*
 * A chat list item that wraps a ChatConversation. Equality, hash and text all come from that
 * conversation, so two keys for equal conversations match.
 */
package unnamed;

public final class ConversationKey extends ChatItemBase {
    public final ChatConversation conversation;

    public ConversationKey(final ChatConversation chatConversation) {
        this.conversation = chatConversation;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (this == o) {
            b = true;
            return b;
        }
        if (!(o instanceof ConversationKey)) {
            return b;
        }
        if (!Intrinsics.areEqual(this.conversation, ((ConversationKey) o).conversation)) {
            return b;
        }
        b = true;
        return b;
    }

    @Override
    public final int hashCode() {
        // This calls hashCode on conversation directly, so conversation must be non-null before a
        // key is hashed, for example when used as a map key.
        return this.conversation.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Conversation(c=");
        sb.append(this.conversation);
        sb.append(')');
        return sb.toString();
    }
}
