package unnamed;

/**
 * Supplies the current value of one setting.
 */
public interface SettingSupplier {
    Object supply();
}
