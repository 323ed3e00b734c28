/*
 * Supplies one shared SettingsBox. The constructor wraps a new box in a SupplierHolder, and get
 * casts the holder's value back to SettingsBox and returns it.
 */
package unnamed;

public final class SettingsBoxSupplier implements ValueProvider {
    /**
     * Built when the class loads, so the box exists before a() or get first runs.
     */
    public static final SettingsBoxSupplier INSTANCE = new SettingsBoxSupplier();

    public final SupplierHolder delegate;

    public SettingsBoxSupplier() {
        SettingsBox initializer = new SettingsBox();
        this.delegate = new SupplierHolder(initializer);
    }

    // Reads the shared instance's value.
    public static void a() {
        SettingsBox holder = (SettingsBox) INSTANCE.delegate.value;
    }

    @Override
    public final Object get() {
        return (SettingsBox) delegate.value;
    }
}
