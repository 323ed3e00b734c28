package unnamed;

/** An event handed to listeners; a camera session's one carries the session's operating mode. */
public class Event2 {
    public final int operatingMode;

    public Event2(int operatingMode) {
        this.operatingMode = operatingMode;
    }
}
