package unnamed;

/** Rejects every value: null ends in a NullPointerException, anything else in a ClassCastException. */
public final class ThrowingEncoder implements ProcessorMarker {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // This runs once when the class is initialized, after INSTANCE has been assigned.
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext holder = (ObjectEncoderContext) context;
            // "throw null" raises a NullPointerException; the context is cast first, so a context
            // of the wrong type fails with ClassCastException instead.
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
