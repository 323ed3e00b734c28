/*
 * Encoder that rejects every value: accept throws a NullPointerException for a null value and a
 * ClassCastException for anything else. Its static block registers a descriptor for Item2 built
 * from nested wrap calls.
 */
package unnamed;

public final class UnsupportedTypeAdapter implements ProcessorMarker {
    public static final UnsupportedTypeAdapter INSTANCE = new UnsupportedTypeAdapter();

    static {
        Class<Item2> itemClass = Item2.class;
        Class<Item2> itemClass2 = Item2.class;
        Registry.register(Registry.wrap(Item2.class, Registry.withIndex(Registry.wrap(itemClass2, Registry.withIndex(Registry.wrap(itemClass, new FieldTag(1)), 2)), 3)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
