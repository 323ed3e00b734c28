package unnamed;

/**
 * Encoder registered for NotificationProxyInit; that type has no fields, so nothing is written.
 */
public final class Adapter22 implements ProcessorMarker {
    public static final Adapter22 INSTANCE = new Adapter22();

    @Override
    public final void accept(Object obj, Object obj2) {
        // NotificationProxyInit has no fields to write.
    }
}
