package unnamed;

/**
 * Encodes KeyframeTrack by its public fields, one descriptor each, in declaration order.
 */
public final class AudioCurveEncoder implements ProcessorMarker {
    public static final AudioCurveEncoder INSTANCE = new AudioCurveEncoder();
    public static final FieldDescriptor propertyField = FieldDescriptor.of("property");
    public static final FieldDescriptor keysField = FieldDescriptor.of("keys");

    @Override
    public final void accept(Object obj, Object obj2) {
        KeyframeTrack record = (KeyframeTrack) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(propertyField, record.property);
        context.add(keysField, record.keys);
    }
}
