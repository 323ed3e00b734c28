package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link DigitalInkRecordEncoder} as its encoder.
 */
public final class DigitalInkRecord {
}
