/*
 * Singleton that, when its class loads, registers one binding chain for PrimitiveType built from
 * nested bind and withIndex calls. Its accept method only throws: a null value throws a
 * NullPointerException through throw null, and any other value a ClassCastException.
 */
package unnamed;

public final class SerializerRegistry2 implements ProcessorMarker {
    /**
     * Referencing INSTANCE initializes the class, which runs the registration below once.
     */
    public static final SerializerRegistry2 INSTANCE = new SerializerRegistry2();

    static {
        Class<PrimitiveType> cls = PrimitiveType.class;
        // Registers the field annotation once at class load. The innermost binding uses ConverterFactory(1), and
        // each outer wrap adds the next index, from 2 to 14.
        Registry.register(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(
                Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(
                Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(
                Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(
                Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(
                Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(
                Registry.bind(cls, Registry.withIndex(Registry.bind(cls, new ConverterFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)),
                9)), 10)), 11)), 12)), 13)), 14)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
