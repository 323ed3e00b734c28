package unnamed;

/** The answer to sending a message. */
public final class SendResult {
    /** The conversation the message went into, or null when none was given. */
    public final Integer conversationId;
    /** The user must log in first. */
    public final boolean login;
    /** The server's reason when it failed, or null. */
    public final String error;

    public SendResult(Integer conversationId, boolean login, String error) {
        this.conversationId = conversationId;
        this.login = login;
        this.error = error;
    }
}
