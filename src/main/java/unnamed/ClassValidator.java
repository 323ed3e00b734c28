package unnamed;

/**
 * Single shared instance; the static block registers the markers when the class loads.
 */
public final class ClassValidator implements ProcessorMarker {

    public static final ClassValidator INSTANCE = new ClassValidator();

    static {
        // Every local here refers to the same Marker2 class.
        Class<Marker2> marker2 = Marker2.class;
        Class<Marker2> marker3 = Marker2.class;
        Class<Marker2> marker4 = Marker2.class;
        Class<Marker2> marker5 = Marker2.class;
        Class<Marker2> marker6 = Marker2.class;
        Class<Marker2> marker7 = Marker2.class;
        Class<Marker2> marker8 = Marker2.class;
        Class<Marker2> marker9 = Marker2.class;
        Class<Marker2> marker1 = Marker2.class;

        Factory factory = new Factory(1);
        Class<Marker2> property = marker1;

        // The first registration holds the factory; each later one wraps the previous with a
        // priority one higher, from 2 up to 10.
        Registry registry = Registry.create(property, factory);
        Registry registryA = Registry.create(Marker2.class, Registry.withPriority(registry, 2));
        Registry registryB = Registry.create(marker9, Registry.withPriority(registryA, 3));
        Registry registryC = Registry.create(marker8, Registry.withPriority(registryB, 4));
        Registry registryD = Registry.create(marker7, Registry.withPriority(registryC, 5));
        Registry registryE = Registry.create(marker6, Registry.withPriority(registryD, 6));
        Registry registryF = Registry.create(marker5, Registry.withPriority(registryE, 7));
        Registry registryG = Registry.create(marker4, Registry.withPriority(registryF, 8));
        Registry registryH = Registry.create(marker3, Registry.withPriority(registryG, 9));
        Registry registryI = Registry.create(marker2, Registry.withPriority(registryH, 10));
        // Nothing is built until the full chain of ten registrations exists.
        Registry.build(registryI);
    }

    @Override
    public final void process(Object value, Object context) {
        // Only a null value gets as far as the context cast; any other value is rejected.
        if (value == null) {
            ObjectEncoderContext typed = (ObjectEncoderContext) context;
            // throw null raises NullPointerException, so this method never returns normally; a
            // context of the wrong type fails the cast first.
            throw null;
        }
        throw new ClassCastException();
    }
}
