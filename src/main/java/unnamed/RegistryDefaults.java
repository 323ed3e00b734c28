package unnamed;

/** The shared defaults object read before the extension registry is first built. */
public final class RegistryDefaults {
    public static final RegistryDefaults DEFAULTS = new RegistryDefaults();

    private RegistryDefaults() {
    }
}
