package unnamed;

/** A GL stage of a video pipeline that draws the input textures it is given. */
public interface ShaderStage {
    /** Draws input (a texture in the contexts of contexts) as the frame shown at timeUs. */
    void render(GlContextHolder contexts, GainmapSurface input, long timeUs) throws FrameError;

    /** No more input comes until the next input stream. */
    void endInput();
}
