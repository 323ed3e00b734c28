package unnamed;

/** Holds one instance made up front, for a provider that hands the same one out each time. */
public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
