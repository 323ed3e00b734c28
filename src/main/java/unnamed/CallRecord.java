package unnamed;

/** One call of the viewer's call log (/meetup/calls). */
public final class CallRecord {
    public final String id;
    public final boolean outgoing;
    /** How the call ended ("completed", "missed", ...). */
    public final String kind;
    /** When the call was, as the backend gives it, or null. */
    public final String date;
    public final int durationSeconds;
    /** The other person. */
    public final CallerInfo caller;

    public CallRecord(String id, boolean outgoing, String kind, String date, int durationSeconds, CallerInfo caller) {
        this.id = id;
        this.outgoing = outgoing;
        this.kind = kind;
        this.date = date;
        this.durationSeconds = durationSeconds;
        this.caller = caller;
    }
}
