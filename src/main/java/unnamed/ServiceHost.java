package unnamed;

/**
 * A media browser service's connections: the one whose request is served now (null between
 * requests) and the one the framework service made from root hints.
 */
public class ServiceHost {
    public BrowserRoot currentConnection;
    public BrowserRoot rootHints;
}
