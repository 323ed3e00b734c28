package unnamed;

/** Something that can be reacted to with an emoji, such as a chat message. */
public interface ReactionTarget {
    void react(String emoji);
}
