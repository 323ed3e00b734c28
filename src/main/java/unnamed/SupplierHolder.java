package unnamed;

/**
 * The suppliers an {@link IndexedProvider} reads by index: 0 renderers, 1 mixers, other hosts.
 */
public final class SupplierHolder {
    public final ValueSupplier renderers;
    public final ValueSupplier mixers;
    public final ValueSupplier hosts;

    public SupplierHolder(ValueSupplier renderers, ValueSupplier mixers, ValueSupplier hosts) {
        this.renderers = renderers;
        this.mixers = mixers;
        this.hosts = hosts;
    }
}
