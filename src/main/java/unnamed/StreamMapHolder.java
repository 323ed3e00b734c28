package unnamed;

/**
 * Holds a camera's stream configuration map (a StreamConfigurationMap, or null when the camera
 * reports none).
 */
public final class StreamMapHolder {
    public final Object map;

    public StreamMapHolder(Object map) {
        this.map = map;
    }
}
