package unnamed;

/**
 * Encoder registered for DownloadRecord; that type has no fields, so nothing is written.
 */
public final class DownloadRecordEncoder implements ProcessorMarker {
    public static final DownloadRecordEncoder INSTANCE = new DownloadRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DownloadRecord has no fields to write.
    }
}
