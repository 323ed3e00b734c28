package unnamed;

/**
 * Encoder registered for IoUtils; that type has no fields, so nothing is written.
 */
public final class IoUtilsEncoder implements ProcessorMarker {
    public static final IoUtilsEncoder INSTANCE = new IoUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // IoUtils has no fields to write.
    }
}
