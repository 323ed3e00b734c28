package unnamed;

/**
 * Encoder registered for TimeoutModel; that type has no fields, so nothing is written.
 */
public final class TimeoutModelEncoder implements ProcessorMarker {
    public static final TimeoutModelEncoder INSTANCE = new TimeoutModelEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TimeoutModel has no fields to write.
    }
}
