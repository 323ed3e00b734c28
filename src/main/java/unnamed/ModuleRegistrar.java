/*
 * Singleton ProcessorMarker whose class loading registers ConfigOption through nested
 * Registry.bind and Registry.withIndex calls; accept never returns normally, throwing
 * ClassCastException for a non-null first argument and otherwise casting the second to
 * EncoderContext and throwing.
 */
package unnamed;

public final class ModuleRegistrar
implements ProcessorMarker {
    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    static {
        Class<ConfigOption> firstClass = ConfigOption.class;
        Class<ConfigOption> secondClass = ConfigOption.class;
        Registry.register(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(secondClass, Registry.withIndex(Registry.bind(firstClass, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        if (object == null) {
            EncoderContext context = (EncoderContext)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
