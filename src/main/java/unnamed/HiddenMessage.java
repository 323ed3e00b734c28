package unnamed;

/**
 * A message whose field layout is given in hidden form (a blank RawMessageInfo info string, with
 * the names of its fields when it has any). Each subclass registers its default instance and
 * answers dynamicMethod through this class: the messages zs6, ProtoMessage3 and LayerSettings
 * hold and the DataStore preference messages.
 */
public abstract class HiddenMessage extends Delegate {
    private byte memoizedIsInitialized = 2;

    /** The registered default instance of this message's class. */
    protected final Delegate defaultInstance() {
        return Delegate.defaultInstanceOf(getClass());
    }

    /** A new empty instance of this message's class. */
    protected abstract Delegate newInstance();

    /** The names of the message's fields that its RawMessageInfo lists; null for none. */
    protected Object[] messageObjects() {
        return null;
    }

    @Override
    public final Object dynamicMethod(int method, Delegate arg) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(defaultInstance(), "", messageObjects());
            case 3:
                return newInstance();
            case 4:
                return new WrappedScope(defaultInstance());
            case 5:
                return defaultInstance();
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
