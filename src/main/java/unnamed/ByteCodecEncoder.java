package unnamed;

/**
 * Encoder registered for ByteCodec; that type has no fields, so nothing is written.
 */
public final class ByteCodecEncoder implements ProcessorMarker {
    public static final ByteCodecEncoder INSTANCE = new ByteCodecEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ByteCodec has no fields to write.
    }
}
