package unnamed;

/**
 * One row of a chat thread's list: a day divider or a message.
 */
public abstract class ListItem {
}
