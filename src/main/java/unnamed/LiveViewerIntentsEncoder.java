package unnamed;

/**
 * Encoder registered for LiveViewerIntents; that type has no fields, so nothing is written.
 */
public final class LiveViewerIntentsEncoder implements ProcessorMarker {
    public static final LiveViewerIntentsEncoder INSTANCE = new LiveViewerIntentsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LiveViewerIntents has no fields to write.
    }
}
