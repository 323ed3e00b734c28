/*
 * Provides a single shared ProviderValue, built once inside a Holder; get returns that same value
 * on every call.
 */
package unnamed;

public final class ProviderHolder implements ValueProvider, ValueSupplier {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final Holder provider;

    public ProviderHolder() {
        ProviderValue value = new ProviderValue();
        provider = new Holder(value);
    }

    @Override
    public final Object get() { return (ProviderValue) provider.value; }
}
