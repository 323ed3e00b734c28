/*
 * Post-multiplies a 4×4 matrix by a vertical flip or a z-axis rotation about the point (0.5, 0.5).
 * Each one translates to that point, transforms, then translates back.
 */
package unnamed;

import android.opengl.Matrix;

public abstract class MatrixTransforms {
    public static void applyVerticalFlip(float[] matrix) {
        Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f);
    }

    public static void applyRotation(float[] matrix, float degrees) {
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
    }
}
