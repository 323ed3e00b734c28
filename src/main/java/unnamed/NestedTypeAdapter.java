/*
 * Registers Item2 with Registry when the class loads, bound to FieldTag(1) with index 2. accept
 * never completes normally: it throws NullPointerException for null and ClassCastException
 * otherwise.
 */
package unnamed;

public final class NestedTypeAdapter implements ProcessorMarker {
    public static final NestedTypeAdapter INSTANCE = new NestedTypeAdapter();

    static {
        Class<Item2> itemClass = Item2.class;
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(itemClass, new FieldTag(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
