package unnamed;

/** A message zs6 holds in one of its repeated fields; like zs6, its field layout is given in hidden form. */
public final class hx6 extends Delegate {
    private static final hx6 DEFAULT_INSTANCE = new hx6();
    private byte memoizedIsInitialized = 2;

    static {
        Delegate.registerDefaultInstance(hx6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Delegate arg) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new hx6();
            case 4:
                return new WrappedScope(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
