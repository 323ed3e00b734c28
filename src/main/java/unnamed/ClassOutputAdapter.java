package unnamed;

public final class ClassOutputAdapter implements Consumer3 {
    public static final ClassOutputAdapter INSTANCE = new ClassOutputAdapter();

    static {
        Reflect.build(Reflect.annotate(PrimitiveType.class,
                Reflect.withTag(Reflect.annotate(PrimitiveType.class,
                        Reflect.withTag(Reflect.annotate(PrimitiveType.class, new ClassFilter(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            ArgHolder holder = (ArgHolder) output;
            throw null;
        }

        throw new ClassCastException();
    }
}
