package unnamed;

/** The settings message nested in LayerSettings (it has no fields of its own here). */
public final class NestedSettings extends Delegate {
    private static final NestedSettings DEFAULT_INSTANCE;

    static {
        NestedSettings defaultInstance = new NestedSettings();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(NestedSettings.class, defaultInstance);
    }

    public static NestedSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Delegate arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new NestedSettings();
            case 5:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
