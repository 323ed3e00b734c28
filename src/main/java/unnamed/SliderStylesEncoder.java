package unnamed;

/**
 * Encoder registered for SliderStyles; that type has no fields, so nothing is written.
 */
public final class SliderStylesEncoder implements ProcessorMarker {
    public static final SliderStylesEncoder INSTANCE = new SliderStylesEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SliderStyles has no fields to write.
    }
}
