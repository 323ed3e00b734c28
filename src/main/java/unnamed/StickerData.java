package unnamed;

/**
 * A sticker on a clip or layer: its emoji or label (value), its size as a fraction of the canvas
 * width, an optional image file or URL (source, for image and GIF stickers) and, for GIFs, the
 * time into the animation to draw.
 */
public final class StickerData {
    public final String value;
    public final float size;
    public final String source;
    public final long timeUs;

    public StickerData(String value, float size, String source, long timeUs) {
        this.value = value;
        this.size = size;
        this.source = source;
        this.timeUs = timeUs;
    }

    /**
     * Set bits of defaults pick the default for a field: 2 size 0.22, 4 no image, 8 time 0 (the
     * value is always given).
     */
    public StickerData(float size, int defaults, String value, String source) {
        this(value, (defaults & 2) != 0 ? 0.22f : size, (defaults & 4) != 0 ? null : source, 0L);
    }

    /** A copy drawn at timeUs into its animation; bits of keep: 1 its value (always kept), 2 its size, 4 its image. */
    public static StickerData retimed(StickerData s, float size, long timeUs, int keep) {
        return new StickerData(s.value, (keep & 2) != 0 ? s.size : size, (keep & 4) != 0 ? s.source : null, timeUs);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StickerData)) {
            return false;
        }
        StickerData s = (StickerData) o;
        return value.equals(s.value) && Float.compare(size, s.size) == 0 && java.util.Objects.equals(source, s.source)
                && timeUs == s.timeUs;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, size, source, timeUs);
    }
}
