package unnamed;

/**
 * An HTTP response whose headers have been read, tied to the exchange that reads its body.
 */
public final class ResponseStream {
    /** The exchange the response belongs to; set once its headers are read. */
    public FileCacheStore owner;
}
