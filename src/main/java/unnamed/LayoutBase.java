package unnamed;

/**
 * Base of layout policies: a mode number and an optional parent policy, as given at construction.
 */
public abstract class LayoutBase {
    public final int mode;
    public final Object parent;

    protected LayoutBase(int mode, Object parent) {
        this.mode = mode;
        this.parent = parent;
    }
}
