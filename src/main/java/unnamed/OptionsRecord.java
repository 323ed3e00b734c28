package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link OptionsRecordEncoder} as its encoder.
 */
public final class OptionsRecord {
}
