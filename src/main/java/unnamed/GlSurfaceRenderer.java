/*
 * Holds GL drawing state for rendering a SurfaceTexture onto a Surface: shader handles, one
 * texture id, a vertex buffer, and transform and texture matrices. The constructor only prepares
 * CPU-side data through android.opengl.Matrix and buffers and makes no GL calls, so it needs no
 * current GL context.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GlSurfaceRenderer {
    public RequestMetadataBuilder eglSpec;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final int[] textureIds;
    public int programHandle;
    public int positionHandle;
    public int texCoordHandle;
    public int mvpHandle;
    public int textureHandle;
    public FloatBuffer vertexBuffer;
    public final float[] rotationMatrix;
    public final float[] scaleMatrix;
    public float[] transformMatrix;
    public float[] texMatrix;
    public int width;
    public int height;

    public GlSurfaceRenderer() {
        float[] array = new float[16];
        transformMatrix = array;
        float[] fArray = texMatrix = new float[16];
        RequestMetadataBuilder spec = new RequestMetadataBuilder(22, false);
        spec.firstValues = new int[]{0};
        spec.thirdValues = new int[]{0};
        spec.secondValues = new int[]{0};
        this.eglSpec = spec;
        this.textureIds = new int[1];
        this.rotationMatrix = new float[16];
        this.scaleMatrix = new float[16];
        this.programHandle = -1;
        this.positionHandle = -1;
        this.texCoordHandle = -1;
        this.mvpHandle = -1;
        this.textureHandle = -1;
        Matrix.setIdentityM(array, 0);
        Matrix.setIdentityM(fArray, 0);
        ((Buffer) (this.vertexBuffer = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer())
                .put(CoreUtils.VERTEX_DATA)).position(0);
        Matrix.setIdentityM(rotationMatrix, 0);
        float[] rot = rotationMatrix;
        // A 0-degree rotation about the z axis leaves rotationMatrix as the identity.
        Matrix.rotateM(rot, 0, 0.0f, 0.0f, 0.0f, -1.0f);
        Matrix.setIdentityM(array, 0);
        float[] scale = scaleMatrix;
        Matrix.multiplyMM(array, 0, scale, 0, array, 0);
        Matrix.multiplyMM(array, 0, rot, 0, array, 0);
        Matrix.setIdentityM(scale, 0);
        Matrix.scaleM(scale, 0, 1.0f, 1.0f, 1.0f);
        // The final product is rotation × scale × identity. With a 0-degree rotation and unit
        // scale, transformMatrix ends up as the identity.
        Matrix.setIdentityM(array, 0);
        Matrix.multiplyMM(array, 0, scale, 0, array, 0);
        Matrix.multiplyMM(array, 0, rot, 0, array, 0);
    }
}
