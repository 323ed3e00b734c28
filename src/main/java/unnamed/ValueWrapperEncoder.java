package unnamed;

/**
 * Encodes ValueWrapper by its public fields, one descriptor each, in declaration order.
 */
public final class ValueWrapperEncoder implements ProcessorMarker {
    public static final ValueWrapperEncoder INSTANCE = new ValueWrapperEncoder();
    public static final FieldDescriptor kindField = FieldDescriptor.of("kind");

    @Override
    public final void accept(Object obj, Object obj2) {
        ValueWrapper record = (ValueWrapper) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(kindField, record.kind);
    }
}
