package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link DownloadRecordEncoder} as its encoder.
 */
public final class DownloadRecord {
}
