package unnamed;

/** The settings message nested in LayerSettings (it has no fields of its own here). */
public final class NestedSettings extends HiddenMessage {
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
    protected Delegate newInstance() {
        return new NestedSettings();
    }

    @Override
    protected Object[] messageObjects() {
        return new Object[0];
    }
}
