package unnamed;

/** The measurement feature switch ("measurement.feature.enabled", off by default) and its provider. */
public final class BooleanFlag {
    public static final FlagCache value = FlagsHolder.register("measurement.feature.enabled", Boolean.FALSE);

    /** Gives the flag's one instance (in supplier). */
    public static final class Provider {
        public final Holder supplier = new Holder(new BooleanFlag());
    }
}
