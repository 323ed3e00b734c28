package unnamed;

/** A lite protobuf message that also carries extension fields (see CopyOnWriteWrapper, its builder). */
public abstract class ExtendableMessage extends Delegate {
    /** The extension values; the shared frozen EmptyLazy.EMPTY until one is set. */
    public ExtensionFields extensions = EmptyLazy.EMPTY;

    /** True when any extension value is set. */
    public final boolean hasExtensions() {
        SortedFieldMap map = this.extensions.extensions;
        return map.entries.size() > 0 || !map.getOverflowEntrySet().isEmpty();
    }
}
