package unnamed;

/**
 * One in-stream event message: the scheme and value naming it, its duration and id, and its
 * payload.
 */
public final class MetadataRecord implements DataHandler {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public MetadataRecord(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
