package unnamed;

/**
 * An HTTP response handed to a transport to open or size its body.
 */
public final class NetworkRequest {
}
