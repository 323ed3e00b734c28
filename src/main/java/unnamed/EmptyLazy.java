package unnamed;

/** The shared empty, frozen extension set every ExtendableMessage starts with. */
public final class EmptyLazy {
    public static final ExtensionFields EMPTY = new ExtensionFields(0);

    private EmptyLazy() {
    }
}
