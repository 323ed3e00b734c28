package unnamed;

public final class FieldTypeRegistrar implements ProcessorMarker {
    public static final FieldTypeRegistrar INSTANCE = new FieldTypeRegistrar();

    static {
        // Chains on FieldTypeAnnotation with protobuf annotation 1 innermost, then tags 2, 3 and 4
        // added outward before finish.
        Class<FieldTypeAnnotation> firstType = FieldTypeAnnotation.class;
        Class<FieldTypeAnnotation> secondType = FieldTypeAnnotation.class;
        Class<FieldTypeAnnotation> thirdType = FieldTypeAnnotation.class;
        AnnotationChain.finish(AnnotationChain.chain(FieldTypeAnnotation.class,
                AnnotationChain.tag(AnnotationChain.chain(thirdType,
                        AnnotationChain.tag(AnnotationChain.chain(secondType,
                                AnnotationChain.tag(AnnotationChain.chain(firstType, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public void encode(Object obj, Object o) {
        // Only a null object reaches the context cast; any other object ends in
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o;
            throw null;
        }
        throw new ClassCastException();
    }
}
