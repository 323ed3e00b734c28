package unnamed;

public final class MarkerRegistrar implements Consumer3 {

    public static final MarkerRegistrar INSTANCE = new MarkerRegistrar();

    // Always fails: a null target ends in a NullPointerException, anything else in a ClassCastException
    @Override
    public final void accept(Object consumer, Object args) {
        if (consumer == null) {
            ArgHolder holder = (ArgHolder) args;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once at class initialization: appends Marker3 with Adapter(1), nests that with 2,
        // appends Marker3 again, then seals.
        Registry.build(Registry.bind(Marker3.class, Registry.withIndex(Registry.bind(Marker3.class, new Adapter(1)), 2)));
    }
}
