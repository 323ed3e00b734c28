package unnamed;

/** One encoded audio or video sample to send: data holds size bytes; timestamp is in ms. */
public final class AudioPacket {
    public final byte[] data;
    public final int size;
    public final long timestamp;

    public AudioPacket(byte[] data, int size, long timestamp) {
        this.data = data;
        this.size = size;
        this.timestamp = timestamp;
    }
}
