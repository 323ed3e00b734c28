package unnamed;

public abstract class FeatureFlags {
    public static final FieldDescriptor2 doNotLogToLogcat;

    static {
        // Boolean flag keyed "do_not_log_to_logcat".
        doNotLogToLogcat = new FieldDescriptor2("do_not_log_to_logcat", Boolean.class, false, false);
    }
}
