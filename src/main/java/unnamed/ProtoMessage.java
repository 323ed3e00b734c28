/*
 * Message class with three string fields and a sub-message, registered with Delegate under one
 * shared default instance. dynamicMethod switches on method minus one to report or set the cached
 * initialization flag, build schema info, create a new message or a scope wrapping the default, or
 * return the default itself.
 */
package unnamed;

public final class ProtoMessage extends Delegate {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private SubMessage metadata;
    /**
     * 2 means not yet checked; the default branch sets it to 1 for a non-null message and to 0 for
     * null.
     */
    private byte memoizedIsInitialized = 2;
    // String fields populated through the message schema
    private String primaryText = "";
    private String secondaryText = "";
    private String extraText = "";

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        Delegate.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int method, Delegate message) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new WrappedScope(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (message == null) {
                    this.memoizedIsInitialized = (byte) 0;
                    return null;
                }
                this.memoizedIsInitialized = (byte) 1;
                return null;
        }
    }
}
