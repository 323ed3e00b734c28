package unnamed;

/** The measurement toggle ("measurement.toggle.enabled", off by default). */
public final class ToggleFlag {
    public static final FlagCache value = FlagsHolder.register("measurement.toggle.enabled", Boolean.FALSE);
}
