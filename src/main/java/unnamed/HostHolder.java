package unnamed;

/** Holds the popup host an action mode is shown in. */
public final class HostHolder {
    public final Object host;

    public HostHolder(Object host) {
        this.host = host;
    }
}
