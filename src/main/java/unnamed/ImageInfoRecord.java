package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ImageInfoRecordEncoder} as its encoder.
 */
public final class ImageInfoRecord {
}
