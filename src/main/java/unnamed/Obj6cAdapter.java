package unnamed;

/**
 * Encoder registered for ReactionViewBinder; that type has no fields, so nothing is written.
 */
public final class Obj6cAdapter implements ProcessorMarker {
    public static final Obj6cAdapter INSTANCE = new Obj6cAdapter();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ReactionViewBinder has no fields to write.
    }
}
