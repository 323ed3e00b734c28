package unnamed;

public final class ModelRegistrar implements Consumer3 {
    public static final ModelRegistrar INSTANCE = new ModelRegistrar();

    static {
        // Runs once at class load, after INSTANCE is assigned, since that field is declared
        // earlier.
        Reflect.commit(Reflect.bind(PrimitiveType.class, Reflect.wrap(Reflect.bind(PrimitiveType.class, Reflect.wrap(Reflect.bind(PrimitiveType.class, new ClassFilter(1)), 2)), 3)));
    }

    // never completes normally: a null target fails after the holder cast, anything else is a type mismatch
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ArgHolder holder = (ArgHolder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
