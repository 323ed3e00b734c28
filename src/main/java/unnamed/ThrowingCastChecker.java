package unnamed;

/**
 * Rejects every value: null fails with a NullPointerException, anything else with a ClassCastException.
 */
public final class ThrowingCastChecker implements ProcessorMarker {
    public static final ThrowingCastChecker INSTANCE = new ThrowingCastChecker();

    /**
     * On null input, a context that is not an ObjectEncoderContext fails with ClassCastException
     * before the NullPointerException.
     */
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
        // Runs once, when the class initializes.
        Registry.register(Registry.bind(Marker2.class, new Factory(1)));
    }
}
