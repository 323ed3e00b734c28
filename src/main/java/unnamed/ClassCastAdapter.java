/*
 * Holds one shared instance whose accept never returns: a null value raises NullPointerException
 * through throw null, and any other value raises ClassCastException. Loading the class builds a
 * nested Registry binding for Item2.
 */
package unnamed;

public final class ClassCastAdapter implements ProcessorMarker {
    public static final ClassCastAdapter INSTANCE = new ClassCastAdapter();

    static {
        Class<Item2> itemClass = Item2.class;
        Class<Item2> itemClass2 = Item2.class;
        Registry.build(Registry.bind(Item2.class, Registry.withIndex(
                Registry.bind(itemClass2, Registry.withIndex(Registry.bind(itemClass, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
