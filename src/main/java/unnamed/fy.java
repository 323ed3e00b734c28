package unnamed;

/** Holds the receiver (m0) events for it are passed on to. */
public final class fy {
    public final Object m0;

    public fy(Object m0) {
        this.m0 = m0;
    }
}
