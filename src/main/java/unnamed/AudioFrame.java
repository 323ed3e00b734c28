package unnamed;

/**
 * One block of PCM audio read from the microphone: data holds length bytes, timestamp is the
 * System.nanoTime of the read.
 */
public final class AudioFrame {
    public byte[] data;
    public int length;
    public long timestamp;
}
