package unnamed;

/** One server-name matcher of a connection spec; value is the platform SNIMatcher it stands for. */
public final class SniMatcherEntry {
    public final Object value;

    public SniMatcherEntry(Object value) {
        this.value = value;
    }
}
