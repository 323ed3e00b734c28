package unnamed;

/**
 * Every registered flag with its default, as FlagsHolder keeps them.
 */
public final class FlagDefaults {
    public static final java.util.List ALL = FlagsHolder.all;

    private FlagDefaults() {
    }
}
