/*
 * Singleton whose class initialization registers a three-level ConfigOption binding, indexed 2 and
 * 3, around ProtobufAnnotation(1).
 */
package unnamed;

public final class MethodRegistrar implements ProcessorMarker {
    public static final MethodRegistrar INSTANCE;
    
    static {
        MethodRegistrar methodRegistrar = new MethodRegistrar();
        INSTANCE = methodRegistrar;
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)), 3)));
    }
    
    @Override
    public final void accept(Object objectA, Object objectB) {
        // accept never completes normally: a null objectA throws NullPointerException, and
        // anything else throws ClassCastException.
        if (objectA == null) {
            EncoderContext2 ctx = (EncoderContext2)objectB;
            throw null;
        }
        throw new ClassCastException();
    }
}
