package unnamed;

/**
 * Points at the object a job works on.
 */
public final class SubHolder {
    public final Object holder;

    public SubHolder(Object holder) {
        this.holder = holder;
    }
}
