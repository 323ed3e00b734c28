package unnamed;

public final class TypeAdapterRegistryLite implements pj3 {

    public static final TypeAdapterRegistryLite INSTANCE = new TypeAdapterRegistryLite();

    static {
        // This runs once at class load. It builds three nested levels with je6(1) innermost,
        // wrapped with 2 and then 3, and passes the result to iv5.s.
        iv5.s(iv5.m(ef6.class, iv5.p(iv5.m(ef6.class, iv5.p(iv5.m(ef6.class, new je6(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object target) {
        // Always fails: a null value throws NullPointerException, any other value ClassCastException.
        if (value == null) {
            // A target that is not a qj3 fails with ClassCastException first.
            qj3 encoderContext = (qj3) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
