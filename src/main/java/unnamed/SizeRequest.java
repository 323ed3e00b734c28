package unnamed;

/** A request for the size of a pipeline output: the id of the output it is for. */
public final class SizeRequest {
    public final String id;

    public SizeRequest(String id) {
        this.id = id;
    }
}
