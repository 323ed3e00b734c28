/*
 * Implements ProcessorMarker with an accept that ends in a throw on every call.
 */
package unnamed;

/**
 * Stateless singleton. The static block registers Marker2 once, when the class loads.
 */
public final class TypeCheckingWriter implements ProcessorMarker {
    public static final TypeCheckingWriter INSTANCE = new TypeCheckingWriter();

    static {
        Class<Marker2> cls = Marker2.class;
        Class<Marker2> cls2 = Marker2.class;
        // Binds Marker2 to a Factory(1) and then binds it twice more with indices 2 and 3 before
        // registering the result.
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(cls2, Registry.withIndex(Registry.bind(cls, new Factory(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        // A null first argument ends in throw null, which raises NullPointerException after the
        // cast of the second argument; any other value raises ClassCastException.
        if (obj == null) {
            EncoderContext2 context = (EncoderContext2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
