/*
 * Holds one shared instance, and on class load registers with Registry a Marker2 binding built
 * around Factory(1), wrapped by bind and withIndex at indices 2 to 5.
 */
package unnamed;

public final class TypeTokenRegistry2 implements ProcessorMarker {
    public static final TypeTokenRegistry2 INSTANCE = new TypeTokenRegistry2();

    static {
        Class<Marker2> cls = Marker2.class;
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new Factory(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        // Never returns normally: null throws NullPointerException via throw null, anything else
        // ClassCastException.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
