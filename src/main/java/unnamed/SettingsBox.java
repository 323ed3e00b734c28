package unnamed;

/** A set of settings values, handed out as one shared instance by its supplier (SettingsSupplier, zs7). */
public final class SettingsBox {
}
