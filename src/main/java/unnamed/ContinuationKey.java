package unnamed;

/** A key or size constant of one kind (e.g. an RTMP basic header's size, 8). */
public class ContinuationKey implements CoroutineContext.Key, ImageMetadata, ComponentService {
    /** The key a coroutine's job is found under in its context. */
    public static final ContinuationKey KEY = new ContinuationKey(0);
    /** Aspect-ratio role: 4:3, falling back to the closest ratio. */
    public static final ContinuationKey DEFAULT = new ContinuationKey(0);
    /** Aspect-ratio role: 16:9, falling back to the closest ratio. */
    public static final ContinuationKey KIND_1 = new ContinuationKey(1);

    public final int kind;

    public ContinuationKey(int kind) {
        this.kind = kind;
    }

    /** Path role: the file path {@code path}, with "." and ".." segments folded away when {@code normalize}. */
    public static BufferSource wrap(String path, boolean normalize) {
        java.io.File file = new java.io.File(path);
        return new BufferSource(normalize ? file.toPath().normalize().toFile() : file);
    }

    /** Cue-encoder role: the cues (media3 Cues) shown for durationUs, as the bytes of one subtitle sample. */
    public static byte[] of(ImmutableList2 cues, long durationUs) {
        return new androidx.media3.extractor.text.CueEncoder().encode(cues, durationUs);
    }

    /** Capture-result role (kind 9, an empty result): no tags. */
    @Override
    public MapWrapper getTagBundle() {
        return MapWrapper.EMPTY;
    }

    /** Capture-result role: no timestamp is known (-1). */
    @Override
    public long getTimestamp() {
        return -1L;
    }

    /** Capture-result role: the flash state is unknown (0). */
    @Override
    public int getFlashState() {
        return 0;
    }

    /** Capture-result role: an empty result adds nothing to EXIF. */
    @Override
    public void populateExifData(ExifBuilder builder) {
    }
}
