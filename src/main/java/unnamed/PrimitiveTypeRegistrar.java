package unnamed;

public final class PrimitiveTypeRegistrar implements ProcessorMarker {

    public static final PrimitiveTypeRegistrar INSTANCE = new PrimitiveTypeRegistrar();

    // Always fails: a null target ends in a NullPointerException, anything else in a ClassCastException
    @Override
    public final void accept(Object consumer, Object args) {
        if (consumer == null) {
            ObjectEncoderContext holder = (ObjectEncoderContext) args;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once at class initialization. It adds PrimitiveType four times, innermost with
        // ProtobufAnnotation(1), wraps the result with 2, 3 and 4 in turn, then seals it.
        Registry.build(Registry.bind(PrimitiveType.class,
                Registry.wrap(
                        Registry.bind(PrimitiveType.class,
                                Registry.wrap(
                                        Registry.bind(PrimitiveType.class,
                                                Registry.wrap(
                                                        Registry.bind(PrimitiveType.class, new ProtobufAnnotation(1)),
                                                        2)),
                                        3)),
                        4)));
    }
}
