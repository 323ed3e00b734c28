/*
 * Loading the class registers, once, a nested Registry binding for Item2 built from
 * ConverterFactory(1) and wrapped by withIndex 2 and then 3; INSTANCE is the one shared writer
 * object.
 */
package unnamed;

public final class Item2ValueWriter implements ProcessorMarker {
    public static final Item2ValueWriter INSTANCE = new Item2ValueWriter();

    static {
        Class<Item2> c = Item2.class;
        Class<Item2> c1 = Item2.class;
        Registry.register(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(c1, Registry.withIndex(Registry.bind(c, new ConverterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
