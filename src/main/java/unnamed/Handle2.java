package unnamed;

/**
 * A handle that keeps the source it was opened on.
 */
public final class Handle2 {
    public final Object source;

    public Handle2(Object source) {
        this.source = source;
    }
}
