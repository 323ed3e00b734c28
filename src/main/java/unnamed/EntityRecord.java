package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link EntityRecordEncoder} as its encoder.
 */
public final class EntityRecord {
}
