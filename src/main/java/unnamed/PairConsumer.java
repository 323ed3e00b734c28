/*
 * Exposes one shared instance whose accept never returns normally. A null value reaches throw
 * null, which raises NullPointerException, and any other value throws ClassCastException. context
 * is cast only on the null path.
 */
package unnamed;

public final class PairConsumer implements ProcessorMarker {

    public static final PairConsumer INSTANCE = new PairConsumer();

    static {
        Registry.build(Registry.wrap(PrimitiveType.class, Registry.withIndex(Registry.wrap(PrimitiveType.class, Registry.withIndex(Registry.wrap(PrimitiveType.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(final Object value, final Object context) {
        if (value == null) {
            EncoderContext2 encoderContext = (EncoderContext2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
