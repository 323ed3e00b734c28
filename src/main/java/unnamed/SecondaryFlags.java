package unnamed;

/**
 * Remote-config flags of the second cloud limit set.
 */
public final class SecondaryFlags {
    public static final FlagCache limit = FlagsHolder.register("cloud.secondary_limit", 10L);
}
