package unnamed;

/** A message that knows its encoded size. */
public interface Sizer {
    /** The encoded size in bytes, as schema writes it. */
    int getSerializedSize(SchemaWriter schema);
}
