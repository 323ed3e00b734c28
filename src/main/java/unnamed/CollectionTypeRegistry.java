/*
 * Singleton marker whose static initializer registers one chain of Item2 bindings when the class
 * is first loaded. accept never completes normally: it throws NullPointerException for a null
 * model and ClassCastException otherwise.
 */
package unnamed;

public final class CollectionTypeRegistry implements ProcessorMarker {
    public static final CollectionTypeRegistry INSTANCE = new CollectionTypeRegistry();

    @Override
    public void accept(Object model, Object context) {
        if (model == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Numbers 1 to 11 are attached level by level, from the innermost ConverterFactory
        // outward. Only the outermost binding is registered.
        Registry.register(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class,
                Registry.bind(Registry.bind(Item2.class, new ConverterFactory(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }
}
