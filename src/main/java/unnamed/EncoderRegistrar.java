package unnamed;

/**
 * Single shared instance; the static initializer runs the chained iv5 calls once, when the class
 * first loads.
 */
public final class EncoderRegistrar implements pj3 {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            qj3 context = (qj3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ef6> cls = ef6.class;
        iv5.s(iv5.m(ef6.class, iv5.p(iv5.m(cls, iv5.p(iv5.m(cls, iv5.p(iv5.m(cls, new je6(1)), 2)), 3)), 4)));
    }
}
