package unnamed;

/** Makes the fetcher for one load's data, or null when this factory doesn't take that data. */
public interface FetcherFactory {
    default Fetcher createFetcher(Object data, FetchOptions options) {
        return create(data, options);
    }

    default DataFetcher create(Object data, FetchOptions options) {
        return null;
    }
}
