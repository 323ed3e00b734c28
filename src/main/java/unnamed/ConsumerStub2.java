/*
 * Creates INSTANCE once during class initialization and registers with Registry a PrimitiveType
 * binding built from FieldTag(1) and Registry.withIndex(..., 2); accept never completes normally.
 */
package unnamed;

public final class ConsumerStub2
        implements ProcessorMarker {
    public static final ConsumerStub2 INSTANCE;

    static {
        ConsumerStub2 result = new ConsumerStub2();
        INSTANCE = result;
        Registry.register(
                Registry.bind(
                        PrimitiveType.class,
                        Registry.withIndex(
                                Registry.bind(PrimitiveType.class, new FieldTag(1)),
                                2)));
    }

    @Override
    public final void accept(Object source, Object encoderContext) {
        // throw null raises a NullPointerException for a null source; any other source gets a
        // ClassCastException.
        if (source == null) {
            EncoderContext enc = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
