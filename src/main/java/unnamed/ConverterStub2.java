/*
 * Singleton whose class initialization hands Registry.build the Item2 bindings made with
 * ConverterFactory(1) and index 2. accept never returns: a null first argument throws
 * NullPointerException through throw null, and anything else throws ClassCastException.
 */
package unnamed;

public final class ConverterStub2 implements ProcessorMarker {
    public static final ConverterStub2 INSTANCE = new ConverterStub2();

    static {
        Class<Item2> itemClass = Item2.class;
        Registry.build(Registry.bind(Item2.class, Registry.withIndex(Registry.bind(itemClass, new ConverterFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
