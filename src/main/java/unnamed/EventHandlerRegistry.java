/*
 * Singleton whose class initialisation binds PrimitiveType to a ConverterFactory in Registry.
 */
package unnamed;

public final class EventHandlerRegistry implements ProcessorMarker {
    public static final EventHandlerRegistry INSTANCE;
    
    static {
        INSTANCE = new EventHandlerRegistry();
        Registry.register(Registry.bind(PrimitiveType.class, new ConverterFactory(1)));
    }
    
    /**
     * Every call throws: a null value gives a NullPointerException through throw null, and any
     * other value gives a ClassCastException.
     */
    @Override
    public void accept(final Object value, final Object target) {
        if (value == null) {
            final EncoderContext encoderContext = (EncoderContext)target;
            throw null;
        }
        throw new ClassCastException();
    }
}
