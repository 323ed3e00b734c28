package unnamed;

/** How one kind of lite message is written field by field. */
public interface MessageLayout {
    void writeTo(Object message, TypedDelegate writer) throws InvalidProtocolBufferException;
}
