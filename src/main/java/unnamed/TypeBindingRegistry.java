/*
 * Singleton that, when its class loads, registers eight nested ConfigOption bindings, the
 * innermost built on ProtobufAnnotation(1); its accept method never returns normally.
 */
package unnamed;

public final class TypeBindingRegistry implements ProcessorMarker {
    /**
     * Created during class initialization, before the static block below runs its registration.
     */
    public static final TypeBindingRegistry INSTANCE = new TypeBindingRegistry();

    static {
        // Registers the chained bindings for indices 1 through 8
        Registry.register(Registry.bind(ConfigOption.class,
                Registry.bind(Registry.bind(ConfigOption.class,
                Registry.bind(Registry.bind(ConfigOption.class,
                Registry.bind(Registry.bind(ConfigOption.class,
                Registry.bind(Registry.bind(ConfigOption.class,
                Registry.bind(Registry.bind(ConfigOption.class,
                Registry.bind(Registry.bind(ConfigOption.class,
                Registry.bind(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void accept(Object value, Object encoder) {
        // A null value throws NullPointerException and any other value throws ClassCastException,
        // so no input returns normally.
        if (value == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) encoder;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
