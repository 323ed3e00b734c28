package unnamed;

/**
 * A single shared instance. accept never returns normally.
 */
public final class ObjectCastStub implements ProcessorMarker {
    public static final ObjectCastStub INSTANCE = new ObjectCastStub();

    static {
        Class<Marker2> entryClass = Marker2.class;
        Class<Marker2> entryClass2 = Marker2.class;
        // Runs once, at class initialization, after INSTANCE has been created.
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(entryClass2, Registry.withIndex(Registry.bind(entryClass, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object target, Object arg) {
        // A null target throws NullPointerException, unless arg is not an ObjectEncoderContext, in which case
        // the cast fails first. Any other target throws ClassCastException.
        if (target == null) {
            ObjectEncoderContext argHolder = (ObjectEncoderContext) arg;
            throw null;
        }
        throw new ClassCastException();
    }
}
