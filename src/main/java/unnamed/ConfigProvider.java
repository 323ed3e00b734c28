package unnamed;

/** The provider of the remote-config flags (the one FlagsProvider). */
public final class ConfigProvider {
    public static final FlagsProvider INSTANCE = FlagsProvider.INSTANCE;

    private ConfigProvider() {
    }
}
