/*
 * Registers, once when the class loads, a chain that binds Item2 seven times, and exposes a shared
 * instance whose accept never returns normally.
 */
package unnamed;

public final class ClassChainRegistry implements ProcessorMarker {
    public static final ClassChainRegistry INSTANCE = new ClassChainRegistry();

    /**
     * With a null first argument, the second argument is cast to ObjectEncoderContext, which fails
     * with ClassCastException for another type, and then throw null raises NullPointerException.
     * Any non-null first argument throws ClassCastException.
     */
    public void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    public ClassChainRegistry() {
    }

    static {
        Class cls = Item2.class;
        Class cls2 = Item2.class;
        Class cls3 = Item2.class;
        Class cls4 = Item2.class;
        Class cls5 = Item2.class;
        Class cls6 = Item2.class;
        // The chain is built inside out: Item2 is bound to ConverterFactory(1), and then each
        // result is wrapped by withIndex 2 through 7 and bound to Item2 again.
        Registry.register(Registry.bind(Item2.class,
                Registry.withIndex(Registry.bind(cls6,
                Registry.withIndex(Registry.bind(cls5,
                Registry.withIndex(Registry.bind(cls4,
                Registry.withIndex(Registry.bind(cls3,
                Registry.withIndex(Registry.bind(cls2,
                Registry.withIndex(Registry.bind(cls, new ConverterFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
