/*
 * Implements a protobuf-lite style message whose generic hooks go through dynamicMethod. The
 * method code minus one selects the reply: 0 returns the memoized initialized byte, 2 message
 * info, 3 a new instance, 4 a builder around the default instance, and 5 the default instance. Any
 * other code stores 0 or 1, depending on whether delegate is null.
 */
package unnamed;

public final class ProtoMessage2 extends Delegate {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private ProtoSubMessage subMessage_;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that the fallback branch writes.
     */
    private byte memoizedInitialized = 2;
    private String name_ = "";
    private IndexedList emptyValues_ = MutableObjectList.EMPTY;
    /**
     * Starts as the very same list object as emptyValues_.
     */
    private IndexedList values_ = emptyValues_;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        Delegate.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override // unnamed.Delegate
    public final Object dynamicMethod(int i, Delegate delegate) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedInitialized = delegate == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new WrappedScope(DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            }
            Object[] objArr = {"", "", "", "", ""};
            ProtoMessage2 protoMessage2 = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoMessage2, "", objArr);
        }
        return Byte.valueOf(this.memoizedInitialized);
    }
}
