package unnamed;

/**
 * Encoder registered for StyleJson; that type has no fields, so nothing is written.
 */
public final class EffectJsonEncoder implements ProcessorMarker {
    public static final EffectJsonEncoder INSTANCE = new EffectJsonEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StyleJson has no fields to write.
    }
}
