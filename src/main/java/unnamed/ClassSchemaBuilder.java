/*
 * Singleton processor whose static block nests four ConfigOption bindings, indexed 1 to 4, into
 * Registry.build. Its accept method never returns normally.
 */
package unnamed;

public final class ClassSchemaBuilder implements ProcessorMarker {
    public static final ClassSchemaBuilder INSTANCE;

    static {
        INSTANCE = new ClassSchemaBuilder();
    }

    static {
        Registry.build(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                        Registry.withIndex(Registry.bind(ConfigOption.class,
                                Registry.withIndex(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, final Object o) {
        // A null value ends in a NullPointerException from throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            final EncodingContext context = (EncodingContext) o;
            throw null;
        }
        throw new ClassCastException();
    }
}
