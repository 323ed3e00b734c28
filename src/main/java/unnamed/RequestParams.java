package unnamed;

/** The parameters a request is made with; a RequestInfo carries it with its name parts. */
public final class RequestParams {
}
