/*
 * Builds a nested Registry binding chain on ConfigOption once, when the class loads, and exposes
 * one shared instance as a ProcessorMarker.
 */
package unnamed;

public final class FieldTypeRegistrar implements ProcessorMarker {
    public static final FieldTypeRegistrar INSTANCE = new FieldTypeRegistrar();

    static {
        // Chains on ConfigOption with protobuf annotation 1 innermost, then tags 2, 3 and 4
        // added outward before finish.
        Class<ConfigOption> firstType = ConfigOption.class;
        // All three locals refer to the same class, ConfigOption; each is used at a different
        // nesting level of the chain below.
        Class<ConfigOption> secondType = ConfigOption.class;
        Class<ConfigOption> thirdType = ConfigOption.class;
        Registry.build(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(thirdType,
                        Registry.withIndex(Registry.bind(secondType,
                                Registry.withIndex(Registry.bind(firstType, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object obj, Object o) {
        // A null first argument still casts the second to ObjectEncoderContext, so a wrong type
        // fails with ClassCastException before the null throw.
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o;
            throw null;
        }
        throw new ClassCastException();
    }
}
