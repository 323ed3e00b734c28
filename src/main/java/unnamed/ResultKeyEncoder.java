package unnamed;

/**
 * Encodes ResultKey by its public fields, one descriptor each, in declaration order.
 */
public final class ResultKeyEncoder implements ProcessorMarker {
    public static final ResultKeyEncoder INSTANCE = new ResultKeyEncoder();
    public static final FieldDescriptor keyField = FieldDescriptor.of("key");
    public static final FieldDescriptor countField = FieldDescriptor.of("count");

    @Override
    public final void accept(Object obj, Object obj2) {
        ResultKey record = (ResultKey) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(keyField, record.key);
        context.add(countField, record.count);
    }
}
