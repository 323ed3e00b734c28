package unnamed;

/** Where a request is sent; a retry hands the same request to it again. */
public interface RequestTarget {
    void submit(PendingRequest request);
}
