package unnamed;

/**
 * Encoder registered for ReactionViewBinder; that type has no fields, so nothing is written.
 */
public final class ReactionViewBinderEncoder implements ProcessorMarker {
    public static final ReactionViewBinderEncoder INSTANCE = new ReactionViewBinderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ReactionViewBinder has no fields to write.
    }
}
