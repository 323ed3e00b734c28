/*
 * Provides one shared RecordHandler and registers one nested configuration with Registry when the
 * class is initialized. That configuration is built from ConfigOption bindings around a
 * ProtobufAnnotation, with indices 2 through 6 added layer by layer.
 */
package unnamed;

public final class RecordHandler implements ProcessorMarker {
    /**
     * Created before the static block below runs, because static initializers execute in source
     * order.
     */
    public static final RecordHandler INSTANCE = new RecordHandler();

    static {
        // Read from the inside out: ConfigOption is bound to ProtobufAnnotation(1), that binding
        // gets index 2 and is bound again, and so on up to index 6. Only the outermost binding is
        // registered.
        Registry.register(Registry.bind(
            ConfigOption.class,
            Registry.withIndex(
                Registry.bind(
                    ConfigOption.class,
                    Registry.withIndex(
                        Registry.bind(
                            ConfigOption.class,
                            Registry.withIndex(
                                Registry.bind(
                                    ConfigOption.class,
                                    Registry.withIndex(
                                        Registry.bind(
                                            ConfigOption.class,
                                            Registry.withIndex(
                                                Registry.bind(
                                                    ConfigOption.class,
                                                    new ProtobufAnnotation(1)
                                                ),
                                                2
                                            )
                                        ),
                                        3
                                    )
                                ),
                                4
                            )
                        ),
                        5
                    )
                ),
                6
            )
        ));
    }

    public RecordHandler() {
    }

    @Override
    public final void accept(Object message, Object encoder) {
        if (message == null) {
            ObjectEncoderContext argHolder = (ObjectEncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
