package unnamed;

/** A lite protocol-buffer message. */
public interface LiteMessage {
    /** The encoded size in bytes, as schema writes it. */
    int getSerializedSize(MessageLayout schema);

    /** Freezes the message; later edits fail. */
    void markImmutable();
}
