package unnamed;

/** A source's configuration: the request parameters it is made with. */
public final class SourceConfig {
    public final RequestParams kind;

    public SourceConfig(RequestParams kind) {
        this.kind = kind;
    }
}
