package unnamed;

/**
 * Singleton consumer. Its a method never returns normally.
 */
public final class ClassRegistry2 implements Consumer3 {
    public static final ClassRegistry2 INSTANCE = new ClassRegistry2();

    static {
        Class<PrimitiveType> first = PrimitiveType.class;
        Class<PrimitiveType> second = PrimitiveType.class;
        Class<PrimitiveType> third = PrimitiveType.class;
        Class<PrimitiveType> fourth = PrimitiveType.class;
        Class<PrimitiveType> fifth = PrimitiveType.class;
        Class<PrimitiveType> sixth = PrimitiveType.class;
        Class<PrimitiveType> seventh = PrimitiveType.class;
        // Builds a chain of eight nested layers over PrimitiveType, numbered 1 to 8 from the
        // innermost outward, and hands it to Reflect.s once at class load.
        Reflect.s(Reflect.l(PrimitiveType.class,
                Reflect.o(Reflect.l(seventh,
                Reflect.o(Reflect.l(sixth,
                Reflect.o(Reflect.l(fifth,
                Reflect.o(Reflect.l(fourth, Reflect.o(Reflect.l(third, Reflect.o(Reflect.l(second, Reflect.o(Reflect.l(first, new ClassFilter(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)));
    }

    @Override
    public final void a(Object obj, Object arg) {
        // Every path throws: a null obj hits throw null, and anything else gets a
        // ClassCastException.
        if (obj == null) {
            ArgHolder argHolder = (ArgHolder) arg;
            throw null;
        }
        throw new ClassCastException();
    }
}
