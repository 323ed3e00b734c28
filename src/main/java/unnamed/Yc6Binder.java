package unnamed;

/**
 * Encoder registered for FontFileUtils; that type has no fields, so nothing is written.
 */
public final class Yc6Binder implements ProcessorMarker {
    public static final Yc6Binder INSTANCE = new Yc6Binder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FontFileUtils has no fields to write.
    }
}
