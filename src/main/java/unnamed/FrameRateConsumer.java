/*
 * Singleton consumer whose accept never returns normally. A null value makes throw null raise a
 * NullPointerException; any other value gets a ClassCastException. Loading the class registers a
 * ConfigOption binding.
 */
package unnamed;

public final class FrameRateConsumer implements ProcessorMarker {
    public static final FrameRateConsumer INSTANCE = new FrameRateConsumer();

    @Override
    public final void accept(Object value, Object object) {
        if (value == null) {
            EncoderContext2 ctx = (EncoderContext2) object;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry.register(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)));
    }
}
