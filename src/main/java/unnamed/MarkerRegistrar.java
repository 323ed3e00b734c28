package unnamed;

public final class MarkerRegistrar implements ProcessorMarker {

    public static final MarkerRegistrar INSTANCE = new MarkerRegistrar();

    // Always fails: a null target ends in a NullPointerException, anything else in a ClassCastException
    @Override
    public final void accept(Object consumer, Object args) {
        if (consumer == null) {
            ObjectEncoderContext holder = (ObjectEncoderContext) args;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once at class initialization: appends Marker2 with Factory(1), nests that with 2,
        // appends Marker2 again, then seals.
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)));
    }
}
