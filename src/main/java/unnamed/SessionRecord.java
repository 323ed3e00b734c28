package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SessionRecordEncoder} as its encoder.
 */
public final class SessionRecord {
}
