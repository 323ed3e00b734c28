package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TaskRecordEncoder} as its encoder.
 */
public final class TaskRecord {
}
