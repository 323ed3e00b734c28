/*
 * Shared provider that wraps one SettingsBox, created at construction, in a SupplierHolder; get
 * returns that holder's value cast to SettingsBox.
 */
package unnamed;

public final class SettingsSupplier implements ValueProvider {
    public static final SettingsSupplier INSTANCE = new SettingsSupplier();
    public final SupplierHolder delegate;

    public SettingsSupplier() {
        SettingsBox settingsBox = new SettingsBox();
        this.delegate = new SupplierHolder(settingsBox);
    }

    @Override
    public final Object get() {
        return (SettingsBox) this.delegate.value;
    }
}
