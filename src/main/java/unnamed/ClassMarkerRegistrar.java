package unnamed;

public final class ClassMarkerRegistrar implements ProcessorMarker {
    public static final ClassMarkerRegistrar INSTANCE = new ClassMarkerRegistrar();
    
    static {
        // Runs once, at class initialization, and registers Item2 bound to ConverterFactory(1).
        Registry.register(Registry.bind(Item2.class, new ConverterFactory(1)));
    }

    // Fails for every input: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void accept(final Object o, final Object o2) {
        if (o == null) {
            final EncoderContext2 objectEncoderContext = (EncoderContext2) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
