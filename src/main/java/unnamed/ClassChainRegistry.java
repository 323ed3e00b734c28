package unnamed;

public final class ClassChainRegistry implements ProcessorMarker {
    public static final ClassChainRegistry INSTANCE = new ClassChainRegistry();

    /**
     * Never returns normally. A non-null obj throws ClassCastException, and a null obj reaches
     * throw null.
     */
    public void process(Object obj, Object obj2) {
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
        // Wraps Item2 entries seven deep, with priorities 2 to 7 from the innermost out. The chain
        // is registered once, on class initialization, after INSTANCE is created.
        Registry.register(Registry.entry(Item2.class,
                Registry.priority(Registry.entry(cls6,
                Registry.priority(Registry.entry(cls5,
                Registry.priority(Registry.entry(cls4,
                Registry.priority(Registry.entry(cls3,
                Registry.priority(Registry.entry(cls2,
                Registry.priority(Registry.entry(cls, new ConverterFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
