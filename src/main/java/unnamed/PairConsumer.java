package unnamed;

public final class PairConsumer implements pj3 {

    public static final PairConsumer INSTANCE = new PairConsumer();

    static {
        // Runs once at class load, after INSTANCE has been assigned.
        iv5.s(iv5.m(ef6.class, iv5.p(iv5.m(ef6.class, iv5.p(iv5.m(ef6.class, new je6(1)), 2)), 3)));
    }

    @Override
    public final void a(final Object value, final Object context) {
        // No call completes normally: null throws and anything else throws ClassCastException.
        if (value == null) {
            qj3 encoderContext = (qj3) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
