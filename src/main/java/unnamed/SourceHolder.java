package unnamed;

/**
 * One HTTP/1 exchange on a connection: the buffered source its response is read from, the
 * connection it runs on and its state (5 reading a response body, 6 closed).
 */
public final class SourceHolder {
    public final Object connection;
    public final Object source;
    public int status;

    public SourceHolder(Object connection, Object source) {
        this.connection = connection;
        this.source = source;
    }
}
