/*
 * A singleton encoder whose class setup builds a Registry chain binding PrimitiveType six times
 * around a ConverterFactory, adding indices 2 through 6.
 */
package unnamed;

public final class ProcessorFactoryEncoder implements ProcessorMarker {

    public static final ProcessorFactoryEncoder INSTANCE = new ProcessorFactoryEncoder();

    static {
        Registry.build(Registry.bind(PrimitiveType.class, Registry.withIndex(Registry.bind(PrimitiveType.class, Registry.withIndex(Registry.bind(PrimitiveType.class, Registry.withIndex(Registry.bind(PrimitiveType.class, Registry.withIndex(Registry.bind(PrimitiveType.class, Registry.withIndex(Registry.bind(PrimitiveType.class, new ConverterFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // accept never returns normally: a null object throws NullPointerException through throw
        // null, and any other object throws ClassCastException.
        if (object == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
