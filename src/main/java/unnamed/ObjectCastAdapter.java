/*
 * Singleton ProcessorMarker whose accept never completes normally: a null element ends in a
 * NullPointerException and any other element in a ClassCastException. Loading the class runs a
 * Registry chain over Item3.
 */
package unnamed;

public final class ObjectCastAdapter implements ProcessorMarker {
    public static final ObjectCastAdapter INSTANCE = new ObjectCastAdapter();

    static {
        // The descriptor chain is built once at class load; its result is not kept.
        Class<Item3> first = Item3.class;
        Class<Item3> second = Item3.class;
        Registry.build(Registry.bind(Item3.class,
                Registry.withIndex(Registry.bind(second, Registry.withIndex(Registry.bind(first, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object element, Object context) {
        if (element == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            // The cast of context runs before throwing null, so a context of the wrong type
            // surfaces as ClassCastException instead.
            throw null;
        }
        throw new ClassCastException();
    }
}
