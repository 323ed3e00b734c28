package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SubjectRecordEncoder} as its encoder.
 */
public final class SubjectRecord {
}
