package unnamed;

/**
 * Encoder registered for StatusVideoExporter; that type has no fields, so nothing is written.
 */
public final class StatusVideoExporterEncoder implements ProcessorMarker {
    public static final StatusVideoExporterEncoder INSTANCE = new StatusVideoExporterEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StatusVideoExporter has no fields to write.
    }
}
