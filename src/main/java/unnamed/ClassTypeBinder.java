package unnamed;

public final class ClassTypeBinder implements ProcessorMarker {
    public static final ClassTypeBinder INSTANCE = new ClassTypeBinder();

    static {
        Class<FieldTag> firstType = FieldTag.class;
        Class<FieldTag> secondType = FieldTag.class;
        Class<FieldTag> thirdType = FieldTag.class;
        Class<FieldTag> fourthType = FieldTag.class;
        // The bindings nest from the inside out. ProtobufAnnotation(1) is bound first, then indices 2,
        // 3, 4 and 5 wrap it in turn, each around a FieldTag binding.
        Registry.register(Registry.bind(FieldTag.class,
                Registry.withIndex(Registry.bind(fourthType, Registry.withIndex(Registry.bind(thirdType, Registry.withIndex(Registry.bind(secondType, Registry.withIndex(Registry.bind(firstType, new FieldTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object encoderContext) {
        // encode never returns normally. It throws for null and non-null values alike.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
