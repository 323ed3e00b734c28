package unnamed;

/** How one kind of message is written field by field. */
public interface SchemaWriter {
    void writeTo(Object message, TypedDelegate writer) throws InvalidProtocolBufferException;
}
