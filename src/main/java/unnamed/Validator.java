package unnamed;

public final class Validator implements ProcessorMarker {
    public static final Validator INSTANCE;

    /**
     * Always throws: NullPointerException on null, ClassCastException otherwise.
     */
    @Override
    public final void process(Object obj, Object context) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers Item2 with CommandValidator once, when the class loads.
        Validator validator = new Validator();
        INSTANCE = validator;
        Class<Item2> itemClass = Item2.class;
        CommandValidator.register(CommandValidator.bind(Item2.class, CommandValidator.withIndex(CommandValidator.bind(itemClass, new IdxFilterConfig(1)), 2)));
    }

}
