package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link LabelRecordEncoder} as its encoder.
 */
public final class LabelRecord {
}
