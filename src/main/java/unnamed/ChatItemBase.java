package unnamed;

/** A row of the chat inbox list: the suggestions row or a conversation. */
public abstract class ChatItemBase {
}
