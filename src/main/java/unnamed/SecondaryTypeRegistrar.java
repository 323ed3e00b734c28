package unnamed;

public final class SecondaryTypeRegistrar implements pj3 {
    public static final SecondaryTypeRegistrar instance;
    static {
        instance = new SecondaryTypeRegistrar();
        Class<yc6> type = yc6.class;
        iv5.s(iv5.l(yc6.class, iv5.o(iv5.l(type, new yb6(1)), 2)));
    }
    /**
     * Never returns normally: a null value throws NullPointerException, any other value
     * ClassCastException.
     */
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            qj3 encoderContext = (qj3) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
