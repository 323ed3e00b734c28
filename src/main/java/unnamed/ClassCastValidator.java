/*
 * Holds one shared instance whose accept always throws: NullPointerException for a null value and
 * ClassCastException for any other. Loading the class builds a Registry binding of ConfigOption at
 * index 2.
 */
package unnamed;

public final class ClassCastValidator implements ProcessorMarker {
    public static final ClassCastValidator INSTANCE = new ClassCastValidator();

    static {
        Class<ConfigOption> optionClass = ConfigOption.class;
        Registry.build(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(optionClass, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
