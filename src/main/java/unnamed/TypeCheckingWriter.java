package unnamed;

/**
 * Stateless singleton. The static block registers FieldMarker once, when the class loads.
 */
public final class TypeCheckingWriter implements ProcessorMarker {
    public static final TypeCheckingWriter INSTANCE = new TypeCheckingWriter();

    static {
        Class<FieldMarker> cls = FieldMarker.class;
        Class<FieldMarker> cls2 = FieldMarker.class;
        Registry.register(Registry.bind(FieldMarker.class, Registry.withIndex(Registry.bind(cls2, Registry.withIndex(Registry.bind(cls, new Factory(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            qj3 context = (qj3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
