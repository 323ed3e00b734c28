/*
 * Writes a MetadataRecord's five fields to an ObjectEncoderContext, each under its own
 * FieldDescriptor, in the order scheme, value, duration, id, payload.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder of a MetadataRecord (in-stream event message): its scheme, value, duration, id and payload.
 */
public final class MetadataRecordEncoder implements ProcessorMarker {
    /**
     * One shared instance serves every call, since accept keeps no per-call state.
     */
    public static final MetadataRecordEncoder INSTANCE = new MetadataRecordEncoder();
    public static final FieldDescriptor SCHEME_ID_URI = FieldDescriptor.of("schemeIdUri");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");
    public static final FieldDescriptor DURATION_MS = FieldDescriptor.of("durationMs");
    public static final FieldDescriptor ID = FieldDescriptor.of("id");
    public static final FieldDescriptor MESSAGE_DATA = FieldDescriptor.of("messageData");

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked, so any other types give a ClassCastException before
        // anything is written.
        MetadataRecord record = (MetadataRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(SCHEME_ID_URI, record.schemeIdUri);
        context.add(VALUE, record.value);
        context.add(DURATION_MS, record.durationMs);
        context.add(ID, record.id);
        context.add(MESSAGE_DATA, record.messageData);
    }
}
