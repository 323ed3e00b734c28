package unnamed;

/**
 * A pending player event, by its event code, waiting to be sent to a controller.
 */
public final class EventRecord {
    public final int code;

    public EventRecord(int code) {
        this.code = code;
    }
}
