/*
 * Message type with a boolean and a string field, registered with Delegate at class load through
 * one shared default instance. dynamicMethod answers by code: code 1 returns byte 1, and code 3
 * returns a RawMessageInfo over the default instance. Code 4 returns a fresh instance, code 5 a
 * WrappedScope around the default, code 6 the default itself, and any other code null.
 */
package unnamed;

public final class ProtoMessage5 extends Delegate {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private boolean zze;
    private String zzd = "";

    static {
        ProtoMessage5 protoMessage5 = new ProtoMessage5();
        DEFAULT_INSTANCE = protoMessage5;
        Delegate.registerDefaultInstance(ProtoMessage5.class, protoMessage5);
    }

    @Override
    public final Object dynamicMethod(int i, Delegate messageField) {
        int behavior = i - 1;
        if (behavior != 0) {
            if (behavior == 2) {
                Object[] objArr = {"", ""};
                ProtoMessage5 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            if (behavior == 3) {
                return new ProtoMessage5();
            }
            if (behavior == 4) {
                return new WrappedScope(DEFAULT_INSTANCE);
            }
            if (behavior != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        } else {
            return (byte) 1;
        }
    }
}
