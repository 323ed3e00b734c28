package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The camera preview view: a frame holding the TextureView the camera draws into.
 */
public class ViewPortHost extends FrameLayout {
    public final TextureView textureView;
    public ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    public ScaleMode scaleType = ScaleMode.FILL_CENTER;
    /**
     * Answers a preview's surface request with a surface on the texture view's texture, sized as
     * asked; the surface is released once the camera is done with it.
     */
    public final SurfaceRequestHandler requestHandler = request -> {
        SurfaceTexture texture = getSurfaceProvider().getSurfaceTexture();
        if (texture == null) {
            getSurfaceProvider().setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture available, int width, int height) {
                    getSurfaceProvider().setSurfaceTextureListener(null);
                    available.setDefaultBufferSize(request.size.getWidth(), request.size.getHeight());
                    request.provideSurface(new Surface(available), getContext().getMainExecutor(),
                            result -> ((SurfaceResult) result).surface.release());
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture st) {
                }
            });
            return;
        }
        texture.setDefaultBufferSize(request.size.getWidth(), request.size.getHeight());
        request.provideSurface(new Surface(texture), getContext().getMainExecutor(),
                result -> ((SurfaceResult) result).surface.release());
    };

    public ViewPortHost(Context context) {
        super(context);
        this.textureView = new TextureView(context);
        addView(this.textureView, new FrameLayout.LayoutParams(-1, -1));
    }

    public void setImplementationMode(ImplementationMode mode) {
        this.implementationMode = mode;
    }

    public void setScaleType(ScaleMode scaleType) {
        this.scaleType = scaleType;
    }

    /** The surface the preview use case draws into. */
    public TextureView getSurfaceProvider() {
        return this.textureView;
    }

    /** The frame now shown, or null before the first frame. */
    public Bitmap getBitmap() {
        return this.textureView.getBitmap();
    }

    /** Fits the preview to the view again after its size changed. */
    public void reset() {
        this.textureView.requestLayout();
    }

    /** The visible size of the preview, or null before layout. */
    public Size getViewPort() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        return new Size(getWidth(), getHeight());
    }
}
