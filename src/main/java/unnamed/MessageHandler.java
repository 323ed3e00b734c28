package unnamed;

/** Handles one message sent to it. */
public interface MessageHandler {
    void handle(Message2 message);
}
