package unnamed;

/**
 * Encodes EventRecord by its public fields, one descriptor each, in declaration order.
 */
public final class EventRecordEncoder implements ProcessorMarker {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();
    public static final FieldDescriptor codeField = FieldDescriptor.of("code");

    @Override
    public final void accept(Object obj, Object obj2) {
        EventRecord record = (EventRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(codeField, record.code);
    }
}
