package unnamed;

/**
 * Encoder registered for NotificationProxyInit; that type has no fields, so nothing is written.
 */
public final class NotificationProxyInitEncoder implements ProcessorMarker {
    public static final NotificationProxyInitEncoder INSTANCE = new NotificationProxyInitEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // NotificationProxyInit has no fields to write.
    }
}
