/*
 * Singleton whose class loading registers a ConverterFactory binding for Item2. Its accept never
 * returns: a null input throws NullPointerException, and any other input throws
 * ClassCastException.
 */
package unnamed;

public final class TypeChecker implements ProcessorMarker {
    public static final TypeChecker INSTANCE = new TypeChecker();

    static {
        Registry.register(Registry.bind(Item2.class, new ConverterFactory(1)));
    }

    @Override
    public final void accept(Object obj, Object valueEncoderContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) valueEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
