/*
 * Shared singleton implementing ProcessorMarker. Loading the class runs the Registry build below
 * once.
 */
package unnamed;

public final class NoOpConsumer2 implements ProcessorMarker {
    public static final NoOpConsumer2 INSTANCE = new NoOpConsumer2();

    static {
        // Builds a nested chain of ProtoField properties numbered 1 to 6.
        Registry.build(Registry.bind(ProtoField.class,
                Registry.withIndex(Registry.bind(ProtoField.class,
                Registry.withIndex(Registry.bind(ProtoField.class,
                Registry.withIndex(Registry.bind(ProtoField.class,
                Registry.withIndex(Registry.bind(ProtoField.class,
                Registry.withIndex(Registry.bind(ProtoField.class,
                new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call throws. A null first argument reaches throw null, which raises
        // NullPointerException unless the cast of the second argument fails first. Any other first
        // argument gets ClassCastException.
        if (obj == null) {
            EncoderContext2 context = (EncoderContext2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
