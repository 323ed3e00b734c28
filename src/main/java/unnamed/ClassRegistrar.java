/*
 * Singleton whose static initializer registers a chain of Marker2.class bindings, built from
 * Registry.bind and Registry.withIndex with indices 2 and 3 around a Factory(1). Its accept throws
 * on every input.
 */
package unnamed;

public final class ClassRegistrar implements ProcessorMarker {

    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        Class<Marker2> marker2 = Marker2.class;
        Class<Marker2> marker22 = Marker2.class;
        Registry.register(
                Registry.bind(Marker2.class,
                Registry.withIndex(
                    Registry.bind(marker22,
                    Registry.withIndex(
                        Registry.bind(marker2, new Factory(1)),
                    2)),
                3)));
    }

    @Override public void accept(Object any, Object context) {
        if (any == null) {
            ObjectEncoderContext processorContext = (ObjectEncoderContext) context;
            // throw null raises a NullPointerException when any is null; any other argument gets a
            // ClassCastException.
            throw null;
        } else {
            throw new java.lang.ClassCastException();
        }
    }
}
