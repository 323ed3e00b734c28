package unnamed;

/**
 * Encoder registered for TlsEcExchangeFactory; that type has no fields, so nothing is written.
 */
public final class TlsEcExchangeFactoryEncoder implements ProcessorMarker {
    public static final TlsEcExchangeFactoryEncoder INSTANCE = new TlsEcExchangeFactoryEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TlsEcExchangeFactory has no fields to write.
    }
}
