package unnamed;

/**
 * Encoder registered for LogUtil; that type has no fields, so nothing is written.
 */
public final class LogUtilEncoder implements ProcessorMarker {
    public static final LogUtilEncoder INSTANCE = new LogUtilEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LogUtil has no fields to write.
    }
}
