/*
 * Has the same shape as ClassChainRegistry but a shorter chain: at class load it registers a chain
 * binding Item2 five times, and accept never returns normally.
 */
package unnamed;

public final class ShortClassChainRegistry implements ProcessorMarker {
    public static final ShortClassChainRegistry INSTANCE = new ShortClassChainRegistry();

    public void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    public ShortClassChainRegistry() {
    }

    static {
        Class cls = Item2.class;
        Class cls2 = Item2.class;
        Class cls3 = Item2.class;
        Class cls4 = Item2.class;
        // The chain is built inside out: Item2 is bound to ConverterFactory(1), and then withIndex
        // 2 through 5 are each followed by another bind to Item2.
        Registry.register(Registry.bind(Item2.class,
                Registry.withIndex(Registry.bind(cls4,
                Registry.withIndex(Registry.bind(cls3,
                Registry.withIndex(Registry.bind(cls2,
                Registry.withIndex(Registry.bind(cls, new ConverterFactory(1)), 2)), 3)), 4)), 5)));
    }
}
