/*
 * Registers with Registry, when the class first loads, Item2 wrappers nested four deep around
 * ConverterFactory(1), with indexes 2, 3 and 4 applied outward. accept never returns normally:
 * each branch ends in a throw.
 */
package unnamed;

public final class FieldSchemaInit implements ProcessorMarker {
    public static final FieldSchemaInit INSTANCE = new FieldSchemaInit();

    static {
        Registry.register(Registry.wrap(Item2.class, Registry.withIndex(Registry.wrap(Item2.class, Registry.withIndex(Registry.wrap(Item2.class, Registry.withIndex(Registry.wrap(Item2.class, new ConverterFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext holder = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
