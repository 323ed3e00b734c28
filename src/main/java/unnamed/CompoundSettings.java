package unnamed;

/** What an imported video holds: its display size (rotation applied), its length and whether it has sound. */
public final class CompoundSettings {
    public final int width;
    public final int height;
    public final long durationUs;
    public final boolean hasAudio;

    public CompoundSettings(int width, int height, long durationUs, boolean hasAudio) {
        this.width = width;
        this.height = height;
        this.durationUs = durationUs;
        this.hasAudio = hasAudio;
    }
}
