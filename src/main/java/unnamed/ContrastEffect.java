package unnamed;

/**
 * Contrast in [-1, 1] as a video colour stage: each channel is scaled around mid grey by
 * (1 + contrast) / (1.0001 - contrast), so 0 leaves the picture as it is and -1 makes it grey.
 */
public final class ContrastEffect implements PaletteProvider {
    public final float contrast;
    public final float[] matrix;

    public ContrastEffect(float contrast) {
        Assertions.checkArgument("Contrast needs to be in the interval [-1, 1].", contrast >= -1.0f && contrast <= 1.0f);
        this.contrast = contrast;
        float factor = (1.0f + contrast) / (1.0001f - contrast);
        float shift = 0.5f * (1.0f - factor);
        matrix = FilterEffect.identity();
        for (int i = 0; i < 3; i++) {
            matrix[i * 5] = factor;
            matrix[12 + i] = shift;
        }
    }

    public final boolean isNoOp(int width, int height) {
        return contrast == 0.0f;
    }

    @Override
    public final float[] getHues(boolean useHdr) {
        Assertions.checkArgument("HDR is not supported.", !useHdr);
        return matrix;
    }
}
