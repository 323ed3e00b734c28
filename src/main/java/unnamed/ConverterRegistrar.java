/*
 * When the class loads, it registers a Marker2 binding nested three deep with indexes 2 and 3
 * around a Factory(1); accept never returns normally.
 */
package unnamed;

public final class ConverterRegistrar implements ProcessorMarker {
    public static final ConverterRegistrar INSTANCE = new ConverterRegistrar();

    static {
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object context) {
        // A null object ends in a NullPointerException from throw null; any other object gets a
        // ClassCastException.
        if (obj == null) {
            EncoderContext configurator = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
