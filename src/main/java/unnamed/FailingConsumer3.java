/*
 * A consumer whose accept throws on every call, after its class initializer registers a
 * ConverterFactory(1) binding for Item2 in Registry.
 */
package unnamed;

public final class FailingConsumer3 implements ProcessorMarker {
    public static final FailingConsumer3 INSTANCE = new FailingConsumer3();

    static {
        Registry.register(Registry.bind(Item2.class, new ConverterFactory(1)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            EncoderContext encodeTarget = (EncoderContext) target;
            // throw null raises a NullPointerException; a non-null value gets a ClassCastException
            // instead.
            throw null;
        }
        throw new ClassCastException();
    }
}
