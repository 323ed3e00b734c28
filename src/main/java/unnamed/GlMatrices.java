package unnamed;

import android.opengl.Matrix;

/**
 * 4x4 matrices in the column-major float[16] form GL takes.
 */
public final class GlMatrices {
    private GlMatrices() {
    }

    public static float[] createIdentity() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }
}
