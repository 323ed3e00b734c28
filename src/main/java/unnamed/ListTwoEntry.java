package unnamed;

/** An entry of ProtoMessage3's second repeated field (it has no fields of its own here). */
public final class ListTwoEntry extends HiddenMessage {
    static {
        registerDefaultInstance(ListTwoEntry.class, new ListTwoEntry());
    }

    @Override
    protected Delegate newInstance() {
        return new ListTwoEntry();
    }

    @Override
    protected Object[] messageObjects() {
        return new Object[0];
    }
}
