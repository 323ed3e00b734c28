package unnamed;

/**
 * An event waiting to be uploaded: its payload (turned into bytes by the uploader's serializer)
 * and how urgently it is sent.
 */
public final class PendingEvent {
    public final Object payload;
    public final Priority priority;

    public PendingEvent(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
