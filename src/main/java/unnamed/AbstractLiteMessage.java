package unnamed;

/** A lite message that writes its own fields to a CodedOutput. */
public abstract class AbstractLiteMessage implements LiteMessage {
    public abstract void writeTo(CodedOutput output);
}
