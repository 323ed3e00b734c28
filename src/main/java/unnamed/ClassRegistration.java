/*
 * Registers ConfigOption with Registry once, when the class initializes, by nesting five bind
 * calls whose inner results are wrapped with withIndex 2 through 5.
 */
package unnamed;

public final class ClassRegistration implements ProcessorMarker {
    public static final ClassRegistration INSTANCE = new ClassRegistration();

    static {
        Registry.build(Registry.bind(ConfigOption.class,
                Registry.withIndex(Registry.bind(ConfigOption.class,
                        Registry.withIndex(Registry.bind(ConfigOption.class,
                                Registry.withIndex(Registry.bind(ConfigOption.class,
                                        Registry.withIndex(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)),
                                        3)),
                                4)),
                        5)));
    }

    /**
     * accept never returns normally: a null obj ends in throw null, which raises
     * NullPointerException, and any other obj raises ClassCastException.
     */
    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
