/*
 * Message type with no declared fields, built on ControllerConfig. Its single default instance is
 * created and registered in the static block before any other use. dynamicMethod returns the
 * requested support object by request code.
 */
package unnamed;

public final class ProtoMessage4 extends ControllerConfig {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    /**
     * Starts with the shared empty unknown-field store.
     */
    private ScopedHandle unknownFields = MutableObjectList.EMPTY;

    static {
        ProtoMessage4 protobufScope = new ProtoMessage4();
        DEFAULT_INSTANCE = protobufScope;
        registerDefaultInstance(ProtoMessage4.class, protobufScope);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one: code 1 gives the initialised flag 1, 3 gives the message
        // schema info, 4 a new instance, 5 a DelegatingAdapter over the default instance, and 6
        // the default instance itself.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new DelegatingAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
