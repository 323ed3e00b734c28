package unnamed;

/** A GL texture holding one frame, with its size in pixels. */
public final class FrameTexture {
    public final int texId;
    public final int width;
    public final int height;

    public FrameTexture(int texId, int width, int height) {
        this.texId = texId;
        this.width = width;
        this.height = height;
    }
}
