/*
 * Singleton whose static initializer runs once, on first use of the class. It binds MarkerType
 * three times in Registry: first to a Factory(1), then twice more, tagged with indices 2 and 3,
 * and then builds the result.
 */
package unnamed;

public final class Marker2Registration implements ProcessorMarker {

    public static final Marker2Registration INSTANCE = new Marker2Registration();

    static {
        Class<MarkerType> type = MarkerType.class;
        Class<MarkerType> type2 = MarkerType.class;
        // The calls run from the innermost outward: the Factory binding first, then the index 2
        // binding, then the index 3 binding.
        Registry.build(Registry.bind(MarkerType.class, Registry.withIndex(Registry.bind(type2, Registry.withIndex(Registry.bind(type, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object encoderContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
