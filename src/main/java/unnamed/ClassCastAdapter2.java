/*
 * Singleton ProcessorMarker whose accept never completes normally: a null element ends in a
 * NullPointerException and any other element in a ClassCastException. Loading the class also runs
 * one Registry chain over Item2 with indexes 2 and 3.
 */
package unnamed;

public final class ClassCastAdapter2 implements ProcessorMarker {
    public static final ClassCastAdapter2 INSTANCE = new ClassCastAdapter2();

    static {
        // The descriptor chain is built once at class load; its result is not kept.
        Class<Item2> first = Item2.class;
        Class<Item2> second = Item2.class;
        Registry.build(Registry.bind(Item2.class,
                Registry.withIndex(Registry.bind(second, Registry.withIndex(Registry.bind(first, new ConverterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object element, Object context) {
        if (element == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            // The cast runs first, so a non-null context of another type raises ClassCastException
            // here; otherwise throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
