package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ClassifierRecordEncoder} as its encoder.
 */
public final class ClassifierRecord {
}
