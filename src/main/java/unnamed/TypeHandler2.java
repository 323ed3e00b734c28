/*
 * Processor whose accept always throws: a null value reaches throw null and any other value gets
 * ClassCastException. Loading the class registers a ConfigOption binding that nests
 * ProtobufAnnotation(1) inside bindings with indexes 2 and 3.
 */
package unnamed;

public final class TypeHandler2 implements ProcessorMarker {
    public static final TypeHandler2 INSTANCE = new TypeHandler2();

    @Override
    public final void accept(Object value, Object contextObject) {
        if (value == null) {
            EncoderContext context = (EncoderContext) contextObject;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ConfigOption> cls = ConfigOption.class;
        Class<ConfigOption> clsCopy = ConfigOption.class;
        // Bindings are built from the inside out: the annotation is bound first, then wrapped with
        // index 2 and bound again, then wrapped with index 3 and bound a last time.
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(clsCopy, Registry.withIndex(Registry.bind(cls, new ProtobufAnnotation(1)), 2)), 3)));
    }
}
