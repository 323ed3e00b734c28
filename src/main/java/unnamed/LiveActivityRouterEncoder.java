package unnamed;

/**
 * Encoder registered for LiveActivityRouter; that type has no fields, so nothing is written.
 */
public final class LiveActivityRouterEncoder implements ProcessorMarker {
    public static final LiveActivityRouterEncoder INSTANCE = new LiveActivityRouterEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LiveActivityRouter has no fields to write.
    }
}
