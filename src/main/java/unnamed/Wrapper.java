package unnamed;

/** Holds one resource (target) until it is released. */
public final class Wrapper {
    public final Object target;

    public Wrapper(Object target) {
        this.target = target;
    }
}
