/*
 * Registers the same nested ConfigOption annotation chain with indexes 1 to 3 when loaded; accept
 * throws for every input, either NullPointerException or ClassCastException.
 */
package unnamed;

public final class DefaultThrowingHandler implements ProcessorMarker {
    public static final DefaultThrowingHandler INSTANCE = new DefaultThrowingHandler();

    static {
        Class configOption = ConfigOption.class;
        Registry.register(Registry.bind(configOption, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(configOption, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs first, so a second argument that is not an ObjectEncoderContext fails
            // with ClassCastException instead.
            ObjectEncoderContext argHolder = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
