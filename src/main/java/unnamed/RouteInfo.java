package unnamed;

/**
 * One feature a connected service offers, as listed by {@link ConnectionHandle#getRoutes()}.
 */
public final class RouteInfo {
    public final String name;
    public final long version;

    public RouteInfo(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
