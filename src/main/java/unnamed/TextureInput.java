package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * The camera's input to the live renderer: an external texture, the SurfaceTexture the camera
 * draws into and a Surface over it, and the program that draws it.
 */
public final class TextureInput {
    public int program;
    public int textureId;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
