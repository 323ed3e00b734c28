/*
 * A single shared instance writes a ParsedTriple into an encoder context. It adds the three public
 * fields in order, each under its own static descriptor named first, second or third.
 */
package unnamed;

/**
 * Encodes ParsedTriple by its public fields, one descriptor each, in declaration order.
 */
public final class ParsedTripleEncoder implements ProcessorMarker {
    public static final ParsedTripleEncoder INSTANCE = new ParsedTripleEncoder();
    public static final FieldDescriptor firstField = FieldDescriptor.of("first");
    public static final FieldDescriptor secondField = FieldDescriptor.of("second");
    public static final FieldDescriptor thirdField = FieldDescriptor.of("third");

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both arguments are cast unchecked, so any other types throw ClassCastException.
        ParsedTriple record = (ParsedTriple) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(firstField, record.first);
        context.add(secondField, record.second);
        context.add(thirdField, record.third);
    }
}
