/*
 * A singleton whose accept never returns normally: a null value reaches throw null, which raises
 * NullPointerException, and any other value gets ClassCastException.
 */
package unnamed;

public final class ReflectionSchema implements ProcessorMarker {
    public static final ReflectionSchema INSTANCE = new ReflectionSchema();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.build(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)));
    }
}
