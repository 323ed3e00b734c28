package unnamed;

import android.graphics.ColorMatrix;

/**
 * A saturation change in [-100, 100] as a video colour stage: -100 is grey, 0 no change and 100
 * twice the colour.
 */
public final class SaturationEffect implements PaletteProvider {
    public final float saturation;
    public final float[] matrix;

    public SaturationEffect(float saturation) {
        this.saturation = saturation;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(1.0f + saturation / 100.0f);
        matrix = FilterEffect.toGl(colorMatrix);
    }

    public final boolean isNoOp(int width, int height) {
        return saturation == 0.0f;
    }

    @Override
    public final float[] getHues(boolean useHdr) {
        Assertions.checkArgument("HDR is not supported.", !useHdr);
        return matrix;
    }
}
