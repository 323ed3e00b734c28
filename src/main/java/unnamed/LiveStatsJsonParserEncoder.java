package unnamed;

/**
 * Encoder registered for LiveStatsJsonParser; that type has no fields, so nothing is written.
 */
public final class LiveStatsJsonParserEncoder implements ProcessorMarker {
    public static final LiveStatsJsonParserEncoder INSTANCE = new LiveStatsJsonParserEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LiveStatsJsonParser has no fields to write.
    }
}
