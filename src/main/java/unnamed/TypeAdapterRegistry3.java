package unnamed;

/**
 * INSTANCE is the only instance, and its adapter call never returns normally.
 */
public final class TypeAdapterRegistry3 implements pj3 {

    public static final TypeAdapterRegistry3 INSTANCE = new TypeAdapterRegistry3();

    static {
        // This runs once at class load. It builds twelve nested levels with je6(1) innermost,
        // wraps each level with the next number from 2 to 12, and passes the result to iv5.s.
        iv5.s(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, iv5.p(
                iv5.m(ef6.class, new je6(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void a(Object value, Object target) {
        // Always fails: a null value throws NullPointerException, any other value ClassCastException.
        if (value == null) {
            // The cast runs first, so a target that is not a qj3 gives ClassCastException even
            // when the value is null.
            qj3 encoderContext = (qj3) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
