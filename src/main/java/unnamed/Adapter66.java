package unnamed;

/**
 * Encoder registered for LiveStatsJsonParser; that type has no fields, so nothing is written.
 */
public final class Adapter66 implements ProcessorMarker {
    public static final Adapter66 INSTANCE = new Adapter66();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LiveStatsJsonParser has no fields to write.
    }
}
