/*
 * Registers a converter whose accept method throws on every call.
 */
package unnamed;

public final class ThrowingConverter implements ProcessorMarker {

    public static final ThrowingConverter INSTANCE = new ThrowingConverter();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            // Throwing null raises a NullPointerException, so a null value always ends in that
            // exception unless the cast above throws first.
            throw null;
        }

        throw new ClassCastException();
    }

    static {
        Class<Marker2> markerClass = Marker2.class;
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(markerClass, new Factory(1)), 2)));
    }
}
