package unnamed;

public final class NullRejectingConsumer implements ValueWriter {
    public static final NullRejectingConsumer INSTANCE = new NullRejectingConsumer();

    static {
        TypeRegistry.register(TypeRegistry.keyed(RegisteredType.class, new TypeTag(1)));
    }

    /**
     * Never returns normally: null throws NullPointerException, any other value
     * ClassCastException.
     */
    @Override
    public final void write(Object value, Object context) {
        if (value == null) {
            WriterContext writerContext = (WriterContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
