package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The output surface of a spherical/GL video view: the texture the view renders and the surface
 * made on it, handed to every registered video surface listener.
 */
public final class SurfaceHolder2 {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<VideoSurfaceCallbacks> listeners = new CopyOnWriteArrayList<>();
}
