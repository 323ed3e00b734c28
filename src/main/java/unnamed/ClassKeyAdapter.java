/*
 * Exposes one shared instance and, when the class loads, registers a nested chain of Item2
 * bindings through Registry.
 */
package unnamed;

public final class ClassKeyAdapter implements ProcessorMarker {
    public static final ClassKeyAdapter INSTANCE;

    static {
        INSTANCE = new ClassKeyAdapter();
        Class innerType = Item2.class;
        Class secondType = Item2.class;
        Class thirdType = Item2.class;
        Class outerType = Item2.class;

        // Nesting runs inside out: ConverterFactory(1) is bound first, then each bind is wrapped
        // by withIndex 2, 3 and 4 before build.
        Registry.build(Registry.bind(outerType, Registry.withIndex(Registry.bind(thirdType, Registry.withIndex(Registry.bind(secondType, Registry.withIndex(Registry.bind(innerType, new ConverterFactory(1)), 2)), 3)), 4)));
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
