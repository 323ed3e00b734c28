package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ListEntriesEncoder} as its encoder.
 */
public final class ListEntries {
}
