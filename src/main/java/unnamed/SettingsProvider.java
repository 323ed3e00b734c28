/*
 * Hands every caller the same FlagValues, created with the provider; SUPPLIER is the shared
 * provider.
 */
package unnamed;

/**
 * Hands out the one {@link FlagValues}.
 */
public final class SettingsProvider implements ValueSupplier {
    public static final SettingsProvider SUPPLIER = new SettingsProvider();
    private final FlagValues values = new FlagValues();

    @Override
    public FlagValues get() {
        return this.values;
    }
}
