/*
 * Builds a two-level Registry binding on ConfigOption once, when the class loads, and exposes one
 * shared instance as a ProcessorMarker whose accept ends in an exception on both branches.
 */
package unnamed;

public final class ProfileFieldRegistrar implements ProcessorMarker {
    public static final ProfileFieldRegistrar INSTANCE = new ProfileFieldRegistrar();

    static {
        // Chains on ConfigOption with protobuf annotation 1 inside, then mark 2 before
        // finish.
        Class<ConfigOption> fieldType = ConfigOption.class;
        Registry.build(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(fieldType, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null first argument still casts the second to ObjectEncoderContext, so a wrong type
        // fails with ClassCastException before the null throw.
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
