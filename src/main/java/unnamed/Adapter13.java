package unnamed;

/**
 * Encoder registered for SliderStyles; that type has no fields, so nothing is written.
 */
public final class Adapter13 implements ProcessorMarker {
    public static final Adapter13 INSTANCE = new Adapter13();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SliderStyles has no fields to write.
    }
}
