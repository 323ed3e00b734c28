package unnamed;

/** What the timeline draws clips with: the sources' audio waveforms and video/photo thumbnails. */
public final class EditorAssets {
    public final WaveformCache waveforms;
    public final ThumbnailLoader thumbnails;

    public EditorAssets(WaveformCache waveforms, ThumbnailLoader thumbnails) {
        this.waveforms = waveforms;
        this.thumbnails = thumbnails;
    }
}
