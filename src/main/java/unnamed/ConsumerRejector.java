/*
 * A ProcessorMarker whose accept never returns normally: a null first argument ends in a null
 * throw, and any other value ends in ClassCastException. Its static block builds a Registry
 * binding for Marker2 at index 2.
 */
package unnamed;

public final class ConsumerRejector implements ProcessorMarker {
    public static final ConsumerRejector INSTANCE = new ConsumerRejector();

    static {
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object o1, Object o2) {
        if (o1 == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
