/*
 * A singleton ProcessorMarker whose accept never returns normally: a null value ends in throw
 * null, which raises NullPointerException, and any other value raises ClassCastException.
 */
package unnamed;

public final class ClassMapper implements ProcessorMarker {
    public static final ClassMapper INSTANCE = new ClassMapper();

    @Override // unnamed.ProcessorMarker
    public final void accept(Object value, Object context) {
        if (value == null) {
            // The cast still runs first, so a context of another type fails with
            // ClassCastException before the throw.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once at class load and builds a chain that wraps Factory(1) for Marker2, then
        // indexes and rewraps it four times with indices 2 through 5.
        Registry.build(Registry.wrap(Marker2.class, Registry.withIndex(Registry.wrap(Marker2.class, Registry.withIndex(Registry.wrap(Marker2.class, Registry.withIndex(Registry.wrap(Marker2.class, Registry.withIndex(Registry.wrap(Marker2.class, new Factory(1)), 2)), 3)), 4)), 5)));
    }
}
