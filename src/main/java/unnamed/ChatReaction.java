/*
 * Immutable reaction value made of an emoji, a count and a mine flag, with value equality over all
 * three fields.
 */
package unnamed;

public final class ChatReaction {
    public final int count;
    public final String emoji;
    public final boolean mine;

    public ChatReaction(int count, String emoji, boolean mine) {
        this.emoji = emoji;
        this.count = count;
        this.mine = mine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatReaction) {
                ChatReaction chatReaction = (ChatReaction) obj;
                // A null emoji makes equals and hashCode throw NullPointerException.
                if (this.emoji.equals(chatReaction.emoji) && this.count == chatReaction.count && this.mine == chatReaction.mine) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.mine) + StringHelpers.combineStringHash(this.count, this.emoji.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Hands the labelled fields to the string helpers in the order emoji, count, mine.
        return DrawableFactory.appendAll(StringHelpers.buildFiveStrings("ChatReaction(emoji=", this.emoji, ", count=", this.count, ", mine="), this.mine, ")");
    }
}
