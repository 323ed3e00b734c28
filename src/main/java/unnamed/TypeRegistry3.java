/*
 * Singleton ProcessorMarker whose static block, run once at class load, registers Marker2 bindings
 * nested around FieldTag(1). The inner layers carry indices 2, 3 and 4 in turn, and the outermost
 * binding wraps the index-4 layer and is what Registry.register receives.
 */
package unnamed;

public final class TypeRegistry3 implements ProcessorMarker {
    public static final TypeRegistry3 INSTANCE = new TypeRegistry3();
    static {
        Class<Marker2> t0 = Marker2.class;
        Registry.register(Registry.bind(Marker2.class,
            Registry.withIndex(Registry.bind(t0,
                Registry.withIndex(Registry.bind(
                    Marker2.class,
                    Registry.withIndex(Registry.bind(Marker2.class,
                        new FieldTag(1)), 2)), 3)), 4)));
    }

    // Every value fails: null throws after the context cast, anything else fails the type cast.
    @Override
    public final void accept(Object o, Object out) {
        if (o == null) {
            ObjectEncoderContext loc = (ObjectEncoderContext) out;
            throw null;
        }
        throw new ClassCastException();
    }
}
