package unnamed;

/**
 * A snapshot of a sample queue: where its first sample sits, how many samples it holds, and the
 * audio and video MIME types set on it (null when unset).
 */
public final class SampleMetadata {
    public final int head;
    public final int size;
    public final String audioMimeType;
    public final String videoMimeType;

    public SampleMetadata(int head, int size, String audioMimeType, String videoMimeType) {
        this.head = head;
        this.size = size;
        this.audioMimeType = audioMimeType;
        this.videoMimeType = videoMimeType;
    }
}
