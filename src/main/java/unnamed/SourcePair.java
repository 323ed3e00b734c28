package unnamed;

/** A source's class (its name names the request) and its configuration (a SourceConfig). */
public final class SourcePair {
    public final Class<?> kind;
    public final Object config;

    public SourcePair(Class<?> kind, Object config) {
        this.kind = kind;
        this.config = config;
    }
}
