package unnamed;

/** Where a call came from: target is the tracker that started it. */
public final class CallSource {
    public final Object target;

    public CallSource(Object target) {
        this.target = target;
    }
}
