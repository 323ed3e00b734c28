package unnamed;

/**
 * A message of the room thread list: whether it is the user's own, whether it opens a run of
 * another sender's messages, and whether it is still being sent.
 */
public final class MessageRow extends ListRow {
    public final MessageItem message;
    public final boolean outgoing;
    public final boolean firstOfRun;
    public final boolean sending;

    public MessageRow(MessageItem message, boolean outgoing, boolean firstOfRun, boolean sending) {
        this.message = message;
        this.outgoing = outgoing;
        this.firstOfRun = firstOfRun;
        this.sending = sending;
    }
}
