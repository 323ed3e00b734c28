/*
 * accept always throws: a null value ends in the NullPointerException raised by throw null, and
 * any other value ends in ClassCastException. Loading the class registers a PrimitiveType binding
 * with tag 1.
 */
package unnamed;

public final class NullRejectingConsumer implements ProcessorMarker {
    public static final NullRejectingConsumer INSTANCE = new NullRejectingConsumer();

    static {
        Registry.register(Registry.bind(PrimitiveType.class, new FieldTag(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncoderContext writerContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
