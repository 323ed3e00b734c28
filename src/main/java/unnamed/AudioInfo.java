package unnamed;

/**
 * Where one encoded sample sits in its buffer (offset and size), its presentation time in
 * microseconds, whether it is a key frame, and the codec's buffer flags.
 */
public final class AudioInfo {
    public final int offset;
    public final int size;
    public final long presentationTimeUs;
    public final boolean isKeyFrame;
    public final int flags;

    public AudioInfo(int offset, int size, long presentationTimeUs, boolean isKeyFrame, int flags) {
        this.offset = offset;
        this.size = size;
        this.presentationTimeUs = presentationTimeUs;
        this.isKeyFrame = isKeyFrame;
        this.flags = flags;
    }
}
