package unnamed;

import android.graphics.ColorMatrix;

/**
 * A filter look ({@link FilterPreset}) as a video colour stage: the preset's colour matrix mixed
 * with the identity by the filter's intensity (0 = no change, 1 = the full look).
 */
public final class FilterEffect implements PaletteProvider {
    public final float[] matrix;

    public FilterEffect(ColorMatrix look, float intensity) {
        float[] full = toGl(look);
        float[] identity = FilterEffect.identity();
        float t = Math.max(0.0f, Math.min(1.0f, intensity));
        this.matrix = new float[16];
        for (int i = 0; i < 16; i++) {
            matrix[i] = identity[i] + (full[i] - identity[i]) * t;
        }
    }

    /**
     * An Android 4x5 colour matrix (offsets in 0..255) as a column-major 4x4 GL matrix on
     * (r, g, b, 1): the RGB part is copied and the offsets go into the last column, scaled to 0..1.
     */
    public static float[] toGl(ColorMatrix colorMatrix) {
        float[] cm = colorMatrix.getArray();
        float[] gl = FilterEffect.identity();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                gl[col * 4 + row] = cm[row * 5 + col];
            }
            gl[12 + row] = cm[row * 5 + 4] / 255.0f;
        }
        return gl;
    }

    public final boolean isNoOp(int width, int height) {
        return java.util.Arrays.equals(matrix, FilterEffect.identity());
    }

    /** A new 4x4 identity matrix. */
    public static float[] identity() {
        float[] m = new float[16];
        android.opengl.Matrix.setIdentityM(m, 0);
        return m;
    }

    @Override
    public final float[] getHues(boolean useHdr) {
        Assertions.checkArgument("HDR is not supported.", !useHdr);
        return matrix;
    }
}
