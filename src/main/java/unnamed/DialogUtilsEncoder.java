package unnamed;

/**
 * Encoder registered for DialogUtils; that type has no fields, so nothing is written.
 */
public final class DialogUtilsEncoder implements ProcessorMarker {
    public static final DialogUtilsEncoder INSTANCE = new DialogUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DialogUtils has no fields to write.
    }
}
