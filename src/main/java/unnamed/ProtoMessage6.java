/*
 * Message type with one shared default instance, created and registered with Delegate when the
 * class loads. dynamicMethod dispatches on a request number: 1 returns the memoized-initialized
 * byte, 3 message info, 4 a new instance, 5 a CopyOnWriteWrapper around the default, and 6 the
 * default. Any other number stores 0 or 1, depending on whether arg is null, and returns null.
 */
package unnamed;

public final class ProtoMessage6 extends ExtendableMessage {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean flag_;
    private byte memoizedInitialized;

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        Delegate.registerDefaultInstance(ProtoMessage6.class, defaultInstance);
    }

    public ProtoMessage6() {
        super();
        this.memoizedInitialized = 2;
    }

    @Override
    public final Object dynamicMethod(int method, Delegate arg) {
        switch((method - 1)) {
            case 0: {
                return this.memoizedInitialized;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3: {
                return new ProtoMessage6();
            }
            case 4: {
                return new CopyOnWriteWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                this.memoizedInitialized = (arg == null) ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
