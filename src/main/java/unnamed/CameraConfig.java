package unnamed;

import android.opengl.GLES20;

/**
 * The renderer of a processor fed by two cameras: besides the main texture it has one texture
 * for the front and one for the back camera.
 */
public final class CameraConfig extends SurfaceRenderer {
    public int frontTextureId;
    public int backTextureId;

    @Override
    public void apply(DynamicRangeProfile dynamicRange) {
        super.apply(dynamicRange);
        int[] textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        this.frontTextureId = textures[0];
        this.backTextureId = textures[1];
    }
}
