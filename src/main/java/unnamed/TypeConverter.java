/*
 * A singleton whose static initializer builds registry bindings of ConfigOption, wrapped in
 * annotations with indices 1, 2 and 3. The builder calls nest, so the binding with index 1 is the
 * innermost.
 */
package unnamed;

public final class TypeConverter implements ProcessorMarker {
    public static final TypeConverter INSTANCE = new TypeConverter();

    static {
        Class<ConfigOption> fieldType = ConfigOption.class;
        Class<ConfigOption> fieldType2 = ConfigOption.class;
        // The build result is discarded, so this line has an effect only through whatever
        // Registry.build does internally.
        Registry.build(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(fieldType2, Registry.withIndex(Registry.bind(fieldType, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
