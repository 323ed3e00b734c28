package unnamed;

/** Settings of a WebSocketConnector: ping interval and read timeout in milliseconds (0 = none). */
public final class ConnectorConfig {
    public long pingIntervalMillis;
    public long readTimeoutMillis;
}
