package unnamed;

/**
 * encode never completes. A null first argument throws NullPointerException, and any other value
 * throws ClassCastException. The static block builds a descriptor with field indices 1, 2 and 3 at
 * class load.
 */
public final class TypeConverter implements ProcessorMarker {
    public static final TypeConverter INSTANCE = new TypeConverter();

    static {
        Class<FieldAnnotation> fieldType = FieldAnnotation.class;
        Class<FieldAnnotation> fieldType2 = FieldAnnotation.class;
        DescriptorBuilder.build(DescriptorBuilder.annotate(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.annotate(fieldType2, DescriptorBuilder.withIndex(DescriptorBuilder.annotate(fieldType, new FieldIndex(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
