/*
 * A singleton processor whose class initializer registers Marker2 ten times through a chain of
 * Registry calls, and whose accept ends by throwing in every case. The registration chain starts
 * from a Factory and wraps each result with the next index from 2 to 10 before binding again.
 */
package unnamed;

public final class ClassValidator implements ProcessorMarker {

    public static final ClassValidator INSTANCE = new ClassValidator();

    static {
        Class<Marker2> marker2 = Marker2.class;
        Class<Marker2> marker3 = Marker2.class;
        Class<Marker2> marker4 = Marker2.class;
        Class<Marker2> marker5 = Marker2.class;
        Class<Marker2> marker6 = Marker2.class;
        Class<Marker2> marker7 = Marker2.class;
        Class<Marker2> marker8 = Marker2.class;
        Class<Marker2> marker9 = Marker2.class;
        Class<Marker2> marker1 = Marker2.class;

        // The first binding gets this factory directly; each later binding gets the previous
        // registry wrapped with an index.
        Factory factory = new Factory(1);
        Class<Marker2> property = marker1;

        Registry registry = Registry.bind(property, factory);
        // Each step feeds the previous registry into withIndex with the next number, so the
        // indexes run 2, 3, and so on up to 10 in registryI.
        Registry registryA = Registry.bind(Marker2.class, Registry.withIndex(registry, 2));
        Registry registryB = Registry.bind(marker9, Registry.withIndex(registryA, 3));
        Registry registryC = Registry.bind(marker8, Registry.withIndex(registryB, 4));
        Registry registryD = Registry.bind(marker7, Registry.withIndex(registryC, 5));
        Registry registryE = Registry.bind(marker6, Registry.withIndex(registryD, 6));
        Registry registryF = Registry.bind(marker5, Registry.withIndex(registryE, 7));
        Registry registryG = Registry.bind(marker4, Registry.withIndex(registryF, 8));
        Registry registryH = Registry.bind(marker3, Registry.withIndex(registryG, 9));
        Registry registryI = Registry.bind(marker2, Registry.withIndex(registryH, 10));
        // The built result is not stored; only the side effects of building remain.
        Registry.build(registryI);
    }

    @Override
    public final void accept(Object value, Object context) {
        // Only a null value gets as far as the context cast; any other value is rejected.
        if (value == null) {
            // A non-null context of another type fails here with ClassCastException.
            ObjectEncoderContext typed = (ObjectEncoderContext) context;
            // In Java, throwing null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
