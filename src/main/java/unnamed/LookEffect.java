package unnamed;

import android.graphics.ColorMatrix;

/**
 * A colour look as a video effect: the look's colour matrix applied to every frame.
 */
public final class LookEffect implements PaletteProvider {
    /** Column-major 4x4 matrix on normalized RGBA. */
    public final float[] matrix;

    public LookEffect(ColorMatrix colorMatrix) {
        float[] m = colorMatrix.getArray();
        float[] gl = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                gl[col * 4 + row] = m[row * 5 + col];
            }
            // Video frames are opaque (alpha 1), so the offset (on the 0..255 scale) joins the
            // alpha column.
            gl[12 + row] += m[row * 5 + 4] / 255f;
        }
        this.matrix = gl;
    }

    @Override
    public boolean isNoOp(int width, int height) {
        return java.util.Arrays.equals(matrix, GlMatrices.createIdentity());
    }

    @Override
    public float[] getHues(boolean useHdr) {
        Assertions.checkArgument("HDR is not supported.", !useHdr);
        return matrix;
    }
}
