package unnamed;

/** A message zs6 holds in its field zzs (set by zs6.o); like zs6, its field layout is given in hidden form. */
public final class eu6 extends Delegate {
    private static final eu6 DEFAULT_INSTANCE = new eu6();
    private byte memoizedIsInitialized = 2;

    static {
        Delegate.registerDefaultInstance(eu6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Delegate arg) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new eu6();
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
