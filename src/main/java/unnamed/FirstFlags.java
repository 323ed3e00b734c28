package unnamed;

/**
 * The first flag group read by {@link FlagSupplier#VALUE_FIRST}; {@link FlagModule} hands out
 * its instance.
 */
public final class FirstFlags {
    public static final FlagCache FLAG = FlagsHolder.register("flags.first.enabled", Boolean.FALSE);
}
