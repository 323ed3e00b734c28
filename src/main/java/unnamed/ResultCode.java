package unnamed;

public enum ResultCode {
    /**
     * Each constant stores its code explicitly, so reordering the constants does not change the
     * codes.
     */
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3),
    /** No result: the request finished without one. */
    NONE(4);

    public final int code;

    private ResultCode(int code) {
        this.code = code;
    }
}
