/*
 * Singleton whose class initialization registers a three-level EncodedOption binding, indexed 2
 * and 3, around ConverterFactory(1).
 */
package unnamed;

public final class MethodRegistrarTwo implements ProcessorMarker {
    public static final MethodRegistrarTwo INSTANCE;
    
    static {
        MethodRegistrarTwo methodRegistrarTwo = new MethodRegistrarTwo();
        INSTANCE = methodRegistrarTwo;
        Registry.register(Registry.bind(EncodedOption.class, Registry.withIndex(Registry.bind(EncodedOption.class, Registry.withIndex(Registry.bind(EncodedOption.class, new ConverterFactory(1)), 2)), 3)));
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
