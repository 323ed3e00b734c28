package unnamed;

/** An output that a finished job wrote to (e.g. a recording's file); carried by {@link lo}. */
public final class u35 {
    public final Object target;

    public u35(Object target) {
        this.target = target;
    }
}
