package unnamed;

/**
 * The reconnect side of a go-live push client: supportsFeature(reason) retries publishing after
 * the connection dropped (reason is the drop's message); false when no retry was started.
 */
public interface ITtmlDecoder {
    boolean supportsFeature(String reason);
}
