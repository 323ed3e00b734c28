/*
 * Holds two shared constants: a BooleanFlag provider and a Boolean-typed metadata key named
 * do_not_log_to_logcat.
 */
package unnamed;

public abstract class FeatureFlags {
    public static final MetadataKey doNotLogToLogcat;
    /** Provider role: gives BooleanFlag's instance. */
    public static final BooleanFlag.Provider INSTANCE = new BooleanFlag.Provider();

    static {
        doNotLogToLogcat = new MetadataKey("do_not_log_to_logcat", Boolean.class, false, false);
    }
}
