/*
 * Registers, once at class load, a nested chain for Marker2. Factory(1) is bound to Marker2, then
 * wrapped with indexes 2 through 9, and each layer is bound again. The result is passed to
 * Registry.register.
 */
package unnamed;

public final class TypeRegistry implements ProcessorMarker {

    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        Registry.register(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class,
                Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void accept(Object p1, Object p2) {
        if (p1 == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) p2;
            // throw null raises a NullPointerException. So accept never returns normally: a null
            // p1 gives that exception, and any other p1 gives a ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }
}
