package unnamed;

/** Something that can be reacted to with an emoji, such as a chat message: it gets the emoji. */
public interface ReactionTarget extends ResultCallback9 {
}
