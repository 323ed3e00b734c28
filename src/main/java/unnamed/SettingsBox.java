package unnamed;

/**
 * A set of settings values, handed out as one shared instance by its supplier (SettingsSupplier,
 * SettingsBoxSupplier).
 */
public final class SettingsBox {
}
