package unnamed;

/**
 * Encoder registered for AllCapsHelper; that type has no fields, so nothing is written.
 */
public final class AllCapsHelperEncoder implements ProcessorMarker {
    public static final AllCapsHelperEncoder INSTANCE = new AllCapsHelperEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AllCapsHelper has no fields to write.
    }
}
