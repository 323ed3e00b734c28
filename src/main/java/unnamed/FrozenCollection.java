package unnamed;

/**
 * An immutable set whose elements can be read by index through its list view.
 */
public abstract class FrozenCollection extends ImmutableSetBase {
    private transient ImmutableList2 asList;

    /** Makes the list view of the set, in iteration order. */
    public abstract ImmutableList2 createAsList();

    /** The list view, made once. */
    public final ImmutableList2 asList() {
        ImmutableList2 list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list;
    }
}
