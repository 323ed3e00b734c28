package unnamed;

/**
 * Encoder registered for EdgeEffectCompat; that type has no fields, so nothing is written.
 */
public final class EdgeEffectCompatEncoder implements ProcessorMarker {
    public static final EdgeEffectCompatEncoder INSTANCE = new EdgeEffectCompatEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // EdgeEffectCompat has no fields to write.
    }
}
