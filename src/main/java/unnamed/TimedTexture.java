package unnamed;

/** A frame's texture with the time it is shown at. */
public final class TimedTexture {
    public final FrameTexture texture;
    public final long presentationTimeUs;

    public TimedTexture(FrameTexture texture, long presentationTimeUs) {
        this.texture = texture;
        this.presentationTimeUs = presentationTimeUs;
    }
}
