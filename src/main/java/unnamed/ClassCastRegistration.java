package unnamed;

public final class ClassCastRegistration implements ValueEncoder {
    public static final ClassCastRegistration INSTANCE = new ClassCastRegistration();

    static {
        // Registration runs once, when the class is first initialised.
        Reflect.register(Reflect.property(Marker3.class, new Adapter(1)));
    }

    @Override
    public final void accept(Object thisObject, Object argHolder) {
        // accept never returns normally: null input throws NullPointerException and anything else
        // throws ClassCastException.
        if (thisObject == null) {
            ArgHolder holder = (ArgHolder) argHolder;
            throw null;
        }
        throw new ClassCastException();
    }
}
