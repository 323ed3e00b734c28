package unnamed;

/**
 * Encoder registered for NodeWriter; that type has no fields, so nothing is written.
 */
public final class NodeWriterEncoder implements ProcessorMarker {
    public static final NodeWriterEncoder INSTANCE = new NodeWriterEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // NodeWriter has no fields to write.
    }
}
