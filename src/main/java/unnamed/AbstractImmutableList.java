package unnamed;

/** An immutable list that is a view over another structure's storage; kind tells the view. */
public abstract class AbstractImmutableList extends ImmutableList2 {
    public final int kind;

    public AbstractImmutableList(int kind) {
        this.kind = kind;
    }

    /** A view, not a standalone copy. */
    @Override
    public boolean isPartial() {
        return true;
    }
}
