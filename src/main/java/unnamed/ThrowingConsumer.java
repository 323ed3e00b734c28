package unnamed;

public final class ThrowingConsumer implements ProcessorMarker {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Registry.build(Registry.mapOf(ConfigOption.class, new ProtobufAnnotation(1)));
    }

    /**
     * Never returns normally. A null obj throws NullPointerException and any other value throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }

        throw new ClassCastException();
    }
}
