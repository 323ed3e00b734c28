package unnamed;

/** What a DataSourceFactory builds from an event sink, request headers and a logger supplier. */
public interface ac0 {
}
