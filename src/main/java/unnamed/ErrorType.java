package unnamed;

/**
 * Kind of a failed network call, as classifyError reads it from the failure's message.
 */
public enum ErrorType {
    NO_INTERNET,
    CLOSED_BY_SERVER,
    REFUSED,
    ENDPOINT_MALFORMED,
    TIMEOUT,
    UNKNOWN
}
