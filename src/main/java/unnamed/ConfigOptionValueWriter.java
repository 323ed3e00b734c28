/*
 * Loading the class runs its static block once, which builds a nested binding for ConfigOption
 * through Registry, starting from ProtobufAnnotation(1) and wrapping it with withIndex 2 and then
 * 3, and registers it; INSTANCE is the single shared writer.
 */
package unnamed;

public final class ConfigOptionValueWriter implements ProcessorMarker {
    public static final ConfigOptionValueWriter INSTANCE = new ConfigOptionValueWriter();

    static {
        Class<ConfigOption> c = ConfigOption.class;
        Class<ConfigOption> c1 = ConfigOption.class;
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(c1, Registry.withIndex(Registry.bind(c, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
