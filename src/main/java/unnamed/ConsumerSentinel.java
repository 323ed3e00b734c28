/*
 * Shared singleton marker whose static block registers a chain of bindings on PrimitiveType
 * through Registry, and whose accept never returns normally.
 */
package unnamed;

public final class ConsumerSentinel implements ProcessorMarker {

    public static final ConsumerSentinel INSTANCE = new ConsumerSentinel();

    static {
        Class<PrimitiveType> typeClass = PrimitiveType.class;
        Class<PrimitiveType> typeClass2 = PrimitiveType.class;
        Class<PrimitiveType> typeClass3 = PrimitiveType.class;
        // Built inside out: the innermost bind attaches FieldTag(1), each withIndex wraps the
        // previous result with index 2, then 3, then 4, and build receives the outermost binding;
        // its return value is not kept.
        Registry.build(
                Registry.bind(PrimitiveType.class,
                        Registry.withIndex(
                                Registry.bind(typeClass3,
                                        Registry.withIndex(
                                                Registry.bind(typeClass2,
                                                        Registry.withIndex(
                                                                Registry.bind(typeClass, new FieldTag(1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value ends in a NullPointerException from throw null, any other value in
        // ClassCastException; the context cast itself throws if context is not an EncoderContext.
        if (value == null) {
            EncoderContext processorContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
