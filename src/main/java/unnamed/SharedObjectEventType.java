package unnamed;

/** The kinds of RTMP shared object event, with the code each carries on the wire. */
public enum SharedObjectEventType {
    USE(1),
    RELEASE(2),
    REQUEST_CHANGE(3),
    CHANGE(4),
    SUCCESS(5),
    SEND_MESSAGE(6),
    STATUS(7),
    CLEAR(8),
    REMOVE(9),
    REQUEST_REMOVE(10),
    USE_SUCCESS(11);

    public final int code;

    SharedObjectEventType(int code) {
        this.code = code;
    }
}
