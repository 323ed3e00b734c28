package unnamed;

/**
 * Encoder registered for Results; that type has no fields, so nothing is written.
 */
public final class ResultsEncoder implements ProcessorMarker {
    public static final ResultsEncoder INSTANCE = new ResultsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Results has no fields to write.
    }
}
