/*
 * Holds one shared INSTANCE. Loading the class runs a static block that wraps ConverterFactory(1)
 * in Registry.bind for Item2 five times, with Registry.withIndex indexes 2 to 5 between them, and
 * passes the result to Registry.register. accept never returns normally.
 */
package unnamed;

public final class Item2Encoder implements ProcessorMarker {
    public static final Item2Encoder INSTANCE = new Item2Encoder();

    static {
        Class<Item2> firstType = Item2.class;
        Class<Item2> secondType = Item2.class;
        Class<Item2> thirdType = Item2.class;
        Class<Item2> fourthType = Item2.class;
        // The nesting is built from the inside out: the first bind sits inside withIndex 2, and
        // the outermost bind wraps index 5.
        Registry.register(Registry.bind(Item2.class,
                Registry.withIndex(Registry.bind(fourthType, Registry.withIndex(Registry.bind(thirdType, Registry.withIndex(Registry.bind(secondType, Registry.withIndex(Registry.bind(firstType, new ConverterFactory(1)), 2)), 3)), 4)), 5)));
    }

    // Always fails: null throws NullPointerException, anything else ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs before the throw, so a null first argument with a
            // non-ObjectEncoderContext second argument raises ClassCastException, not
            // NullPointerException.
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
