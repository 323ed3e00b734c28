package unnamed;

/** Holds an action for a click listener to run later (ActionClickListener kind 2). */
public final class ClickActionHolder {
    public final Object supplier;

    public ClickActionHolder(Object supplier) {
        this.supplier = supplier;
    }
}
