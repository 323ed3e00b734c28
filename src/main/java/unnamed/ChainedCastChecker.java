/*
 * Provides a shared ProcessorMarker whose accept never returns normally, and registers a Marker2
 * binding when the class is first loaded.
 */
package unnamed;

/**
 * Rejects every value: null fails with a NullPointerException, anything else with a ClassCastException.
 */
public final class ChainedCastChecker implements ProcessorMarker {
    public static final ChainedCastChecker INSTANCE = new ChainedCastChecker();

    @Override
    public final void accept(Object obj, Object context) {
        if (obj == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        // Builds a Marker2 binding around Factory(1), then wraps it four more times in bind and
        // withIndex layers with indices 2, 4, 5 and 6, innermost first, and registers only the
        // outermost result.
        Registry.register(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                        Registry.withIndex(Registry.bind(Marker2.class,
                                Registry.withIndex(Registry.bind(Marker2.class,
                                        Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 4)), 5)), 6)));
    }
}
