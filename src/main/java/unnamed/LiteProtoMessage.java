/*
 * A message whose operations all run through dynamicMethod, keyed by an operation code. The class
 * builds one default instance when it loads and registers it. dynamicMethod hands out that
 * instance, fresh instances, a RawMessageInfo or a WrappedScope, or reads and sets a one-byte
 * memoized state.
 */
package unnamed;

public final class LiteProtoMessage extends Delegate {
    private static final LiteProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private MessageParser parser;
    /**
     * Starts at 2; dynamicMethod later sets it to 0 or 1.
     */
    private byte memoizedInitState = 2;
    private String text = "";
    private IndexedList primaryList = MutableObjectList.EMPTY;
    /**
     * Each list initializer reads the field above it, so all four start as the same EMPTY object.
     */
    private IndexedList secondaryList = primaryList;
    private IndexedList tertiaryList = secondaryList;
    private IndexedList quaternaryList = tertiaryList;

    static {
        LiteProtoMessage defaultInstance = new LiteProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(LiteProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int op, Delegate other) {
        // Operation codes are one-based; e.g. op 1 gives mode 0 and returns the stored state, 2
        // until it is set.
        int mode = op - 1;
        if (mode != 0) {
            if (mode == 2) {
                Object[] defaults = {"", "", "", "", "", "", ""};
                LiteProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", defaults);
            }
            if (mode != 3) {
                if (mode != 4) {
                    if (mode != 5) {
                        // Mode 1 and modes above 5 land here: a null other stores 0, anything else
                        // stores 1.
                        this.memoizedInitState = other == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new WrappedScope(DEFAULT_INSTANCE);
            }
            return new LiteProtoMessage();
        }
        return Byte.valueOf(this.memoizedInitState);
    }
}
