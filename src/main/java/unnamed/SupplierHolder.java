package unnamed;

/**
 * The suppliers an {@link IndexedProvider} reads by index: 0 renderers, 1 mixers, other hosts.
 * Value role: a supplier of one fixed instance (value), as SettingsSupplier and SettingsBoxSupplier
 * hold.
 */
public final class SupplierHolder {
    public final ValueSupplier renderers;
    public final ValueSupplier mixers;
    public final ValueSupplier hosts;
    public final Object value;

    public SupplierHolder(ValueSupplier renderers, ValueSupplier mixers, ValueSupplier hosts) {
        this.renderers = renderers;
        this.mixers = mixers;
        this.hosts = hosts;
        this.value = null;
    }

    public SupplierHolder(Object value) {
        this.renderers = null;
        this.mixers = null;
        this.hosts = null;
        this.value = value;
    }
}
