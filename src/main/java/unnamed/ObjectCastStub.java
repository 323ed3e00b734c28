package unnamed;

/**
 * A single shared instance. accept never returns normally.
 */
public final class ObjectCastStub implements Consumer3 {
    public static final ObjectCastStub INSTANCE = new ObjectCastStub();

    static {
        Class<RegistryEntry> entryClass = RegistryEntry.class;
        Class<RegistryEntry> entryClass2 = RegistryEntry.class;
        // Runs once, at class initialization, after INSTANCE has been created.
        Reflect.register(Reflect.attach(RegistryEntry.class, Reflect.withTag(Reflect.attach(entryClass2, Reflect.withTag(Reflect.attach(entryClass, new RegistryEntryFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object target, Object arg) {
        // A null target throws NullPointerException, unless arg is not an ArgHolder, in which case
        // the cast fails first. Any other target throws ClassCastException.
        if (target == null) {
            ArgHolder argHolder = (ArgHolder) arg;
            throw null;
        }
        throw new ClassCastException();
    }
}
