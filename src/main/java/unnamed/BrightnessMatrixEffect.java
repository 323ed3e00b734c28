/*
 * Builds a color matrix by translating a GL identity matrix by the brightness on all three axes,
 * then hands it out as the hue matrix for non-HDR input only.
 */
package unnamed;

import android.opengl.Matrix;

import java.util.Arrays;

public final class BrightnessMatrixEffect implements PaletteProvider {
    public final float[] matrix;

    public BrightnessMatrixEffect(float brightness) {
        // Values outside -1 to 1 are rejected before any matrix is built.
        Assertions.checkArgument("brightness value outside of range from -1f to 1f, inclusive", brightness >= -1.0f && brightness <= 1.0f);
        final float[] values = GlMatrices.createIdentity();
        this.matrix = values;
        Matrix.translateM(values, 0, brightness, brightness, brightness);
    }

    @Override
    public final boolean isNoOp(final int width, final int height) {
        // A brightness of 0 leaves the identity unchanged, which makes the effect a no-op; width
        // and height play no part.
        return Arrays.equals(this.matrix, GlMatrices.createIdentity());
    }

    @Override
    public final float[] getHues(final boolean useHdr) {
        Assertions.checkArgument("HDR is not supported.", !useHdr);
        return this.matrix;
    }
}
