/*
 * Immutable result of loading a chat thread, holding a success flag, the conversation target, its
 * messages, two block flags and an error text. It has value-based equals, hashCode and toString
 * over all six fields, and NETWORK_ERROR is the shared failure value.
 */
package unnamed;

import java.util.List;

public final class ChatThreadResult {
    public final CallTarget conversation;
    public final String error;
    public final boolean ok;
    public final boolean iBlocked;
    public final List messages;
    public final boolean blocked;

    public ChatThreadResult(boolean ok, CallTarget conversation, List messages, boolean blocked, boolean iBlocked, String error) {
        this.ok = ok;
        this.conversation = conversation;
        this.messages = messages;
        this.blocked = blocked;
        this.iBlocked = iBlocked;
        this.error = error;
    }

    /**
     * Fields are compared in declaration order; conversation and error may be null, but messages
     * is compared with equals directly, so it must not be null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatThreadResult) {
                ChatThreadResult other = (ChatThreadResult) obj;
                if (this.ok == other.ok && Intrinsics.areEqual(this.conversation, other.conversation) && this.messages.equals(other.messages) && this.blocked == other.blocked && this.iBlocked == other.iBlocked && Intrinsics.areEqual(this.error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Starts from ok and folds each later field in with a multiplier of 31; a null conversation or
     * error contributes 0, so equal results hash equally.
     */
    @Override
    public final int hashCode() {
        int r = Boolean.hashCode(this.ok) * 31;
        CallTarget callTarget = this.conversation;
        int m = HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(StringHelpers.combineListHash((r + (callTarget == null ? 0 : callTarget.hashCode())) * 31, 31, this.messages), 31, this.blocked), 31, this.iBlocked);
        String str = this.error;
        return m + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChatThreadResult(ok=" + this.ok + ", conversation=" + this.conversation + ", messages=" + this.messages + ", blocked=" + this.blocked + ", iBlocked=" + this.iBlocked + ", error=" + this.error + ")";
    }

    /**
     * Failure value with no conversation, an empty message list and both block flags false.
     */
    public static final ChatThreadResult NETWORK_ERROR = new ChatThreadResult(false, null, EmptyList.INSTANCE, false, false, "Network error \u2014 check your connection and try again.");
}
