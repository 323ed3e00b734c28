package unnamed;

public final class zs7 implements ValueProvider {
    public static final zs7 Y = new zs7();

    public final SupplierHolder X;

    public zs7() {
        SettingsBox initializer = new SettingsBox();
        this.X = new SupplierHolder(initializer);
    }

    // Reads the shared instance's value.
    public static void a() {
        SettingsBox holder = (SettingsBox) Y.X.value;
    }

    @Override
    public final Object get() {
        return (SettingsBox) X.value;
    }
}
