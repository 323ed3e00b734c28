/*
 * Singleton whose class loading registers ConfigOption with a ProtobufAnnotation of 1; accept
 * throws NullPointerException for a null model and ClassCastException for any other.
 */
package unnamed;

public final class ConfigOptionProcessor implements ProcessorMarker {

    public static final ConfigOptionProcessor INSTANCE = new ConfigOptionProcessor();

    @Override
    public void accept(Object model, Object c) {
        if (model == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) c;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.register(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)));
    }
}
