package unnamed;

/** The source a message schema merges fields from (see MessageSchema, MessageSchema2). */
public interface MessageReader {
}
