/*
 * Processor whose accept always throws: a null value reaches throw null and any other value gets
 * ClassCastException. Loading the class registers a Marker2 binding built from Factory(1) with
 * index 2.
 */
package unnamed;

/**
 * Loading this class runs the static registration below once, before INSTANCE is available.
 */
public final class TypeHandler implements ProcessorMarker {
    public static final TypeHandler INSTANCE = new TypeHandler();

    @Override
    public final void accept(Object value, Object contextObject) {
        if (value == null) {
            EncoderContext context = (EncoderContext) contextObject;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<Marker2> cls = Marker2.class;
        Registry.register(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new Factory(1)), 2)));
    }
}
