package unnamed;

/**
 * Encoder registered for ThreadGuard; that type has no fields, so nothing is written.
 */
public final class ThreadGuardEncoder implements ProcessorMarker {
    public static final ThreadGuardEncoder INSTANCE = new ThreadGuardEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ThreadGuard has no fields to write.
    }
}
