package unnamed;

/** A registered listener's key in a registry; entries with equal keys are one registration. */
public final class ListenerKey {
    public final Object key;

    public ListenerKey(Object key) {
        this.key = key;
    }
}
