/*
 * Stateless encoder: accept casts its arguments to a TimingRecord and an ObjectEncoderContext,
 * then passes six record values to the context, each under its named descriptor; an argument of
 * another type throws ClassCastException.
 */
package unnamed;

/**
 * Encodes TimingRecord by its public fields, one descriptor each, in declaration order.
 */
public final class TimingRecordEncoder implements ProcessorMarker {
    public static final TimingRecordEncoder INSTANCE = new TimingRecordEncoder();
    /**
     * Descriptors are built once, at class load, and shared by every accept call.
     */
    public static final FieldDescriptor firstTimestampField = FieldDescriptor.of("firstTimestamp");
    public static final FieldDescriptor lastTimestampField = FieldDescriptor.of("lastTimestamp");
    public static final FieldDescriptor bufferSizeField = FieldDescriptor.of("bufferSize");
    public static final FieldDescriptor countField = FieldDescriptor.of("count");
    public static final FieldDescriptor sourceField = FieldDescriptor.of("source");
    public static final FieldDescriptor totalDurationField = FieldDescriptor.of("totalDuration");

    @Override
    public final void accept(Object obj, Object obj2) {
        TimingRecord record = (TimingRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The context receives the fields in this fixed order, the same as the descriptor
        // declarations above.
        context.add(firstTimestampField, record.firstTimestamp);
        context.add(lastTimestampField, record.lastTimestamp);
        context.add(bufferSizeField, record.bufferSize);
        context.add(countField, record.count);
        context.add(sourceField, record.source);
        context.add(totalDurationField, record.totalDuration);
    }
}
