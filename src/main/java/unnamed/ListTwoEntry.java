package unnamed;

/** An entry of ProtoMessage3's second repeated field (it has no fields of its own here). */
public final class ListTwoEntry extends Delegate {
    private static final ListTwoEntry DEFAULT_INSTANCE;

    static {
        ListTwoEntry defaultInstance = new ListTwoEntry();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ListTwoEntry.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Delegate arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ListTwoEntry();
            case 5:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
