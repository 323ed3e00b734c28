package unnamed;

/**
 * Encoder registered for DigitalInkRecord; that type has no fields, so nothing is written.
 */
public final class DigitalInkRecordEncoder implements ProcessorMarker {
    public static final DigitalInkRecordEncoder INSTANCE = new DigitalInkRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DigitalInkRecord has no fields to write.
    }
}
