/*
 * Shared singleton ProcessorMarker whose accept always throws. Its static initializer calls
 * Registry.build on nested combinations of ConfigOption with index values 2 and 3, wrapped around
 * a ProtobufAnnotation(1).
 */
package unnamed;

public final class ThrowingAcceptor implements ProcessorMarker {

    public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

    static {
        Registry.build(
                Registry.combine(
                        ConfigOption.class,
                        Registry.withIndex(
                                Registry.combine(
                                        ConfigOption.class,
                                        Registry.withIndex(
                                                Registry.combine(
                                                        ConfigOption.class,
                                                        new ProtobufAnnotation(1)),
                                                2)),
                                3)));
    }

    @Override
    public final void accept(Object t, Object u) {
        if (t == null) {
            // The cast runs first, so a non-null u that is not an ObjectEncoderContext raises
            // ClassCastException before the NullPointerException that throw null produces.
            ObjectEncoderContext ctx = (ObjectEncoderContext) u;
            throw null;
        }
        // Any non-null t always ends in ClassCastException.
        throw new ClassCastException();
    }
}
