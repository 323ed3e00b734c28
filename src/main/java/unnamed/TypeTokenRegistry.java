/*
 * Shared marker processor whose static block builds a Registry from six nested bindings of
 * Marker2, indexed 1 through 6 around a Factory(1). accept never returns normally: a null instance
 * raises NullPointerException, and anything else raises ClassCastException.
 */
package unnamed;

public final class TypeTokenRegistry implements ProcessorMarker {
    public static final TypeTokenRegistry INSTANCE = new TypeTokenRegistry();

    static {
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object instance, Object marker) {
        if (instance == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) marker;
            throw null;
        }
        throw new ClassCastException();
    }
}
