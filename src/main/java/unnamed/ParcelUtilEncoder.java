package unnamed;

/**
 * Encoder registered for ParcelUtil; that type has no fields, so nothing is written.
 */
public final class ParcelUtilEncoder implements ProcessorMarker {
    public static final ParcelUtilEncoder INSTANCE = new ParcelUtilEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ParcelUtil has no fields to write.
    }
}
