package unnamed;

/**
 * The third flag group read by {@link FlagSupplier#VALUE_THIRD}; {@link SingletonSupplier2}
 * hands out its instance.
 */
public final class ProvidedValue {
    public static final FlagCache FLAG = FlagsHolder.register("flags.third.enabled", Boolean.FALSE);
}
