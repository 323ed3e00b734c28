package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link JobRecordEncoder} as its encoder.
 */
public final class JobRecord {
}
