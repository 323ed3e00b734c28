package unnamed;

/**
 * The second flag group read by {@link FlagSupplier#VALUE_SECOND}; {@link FlagSourceModule} hands
 * out its instance.
 */
public final class SecondFlags {
    public static final FlagCache FLAG = FlagsHolder.register("flags.second.enabled", Boolean.FALSE);
}
