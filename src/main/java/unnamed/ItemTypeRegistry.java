/*
 * Singleton marker whose class loading registers one nested Item2 binding chain numbered 1 to 7.
 * accept always throws: NullPointerException for a null model, ClassCastException otherwise.
 */
package unnamed;

public final class ItemTypeRegistry implements ProcessorMarker {

    public static final ItemTypeRegistry INSTANCE = new ItemTypeRegistry();

    @Override
    public void accept(Object model, Object context) {
        if (model == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Numbers attach from the innermost ConverterFactory outward, and only the outermost
        // binding is registered.
        Registry.register(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class, new ConverterFactory(1)),
                2)), 3)), 4)), 5)), 6)), 7)));
    }
}
