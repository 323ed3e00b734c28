package unnamed;

import android.media.MediaCodec;
import android.util.Log;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * One video encoder of a recorder together with the camera surface request it serves. State codes
 * (1-based): 1 not initialized, 2 initializing, 3 pending release, 4 ready, 5 released.
 * {@link #configure} makes the codec from a config, hands its input surface to the surface request
 * and completes with the codec; {@link #terminateNow} releases everything at once.
 */
public final class VideoEncoderSession {
    public static final String TAG = "VideoEncoderSession";

    /** What makes encoders (the recorder's encoder factory). */
    public final Object encoderFactory;
    /** Where the session's callbacks run, one at a time. */
    public final Executor callbackExecutor;
    public final Executor mainExecutor;
    public int state = 1;
    public SurfaceRequest surfaceRequest;
    public DeferredHolder releasedHolder;
    public ResultFuture releaseFuture;
    public DeferredHolder readyHolder;
    public ResultFuture readyFuture;
    /** The encoder codec and its input surface, once configured. */
    public MediaCodec codec;
    public Surface activeSurface;

    public VideoEncoderSession(Object encoderFactory, Executor callbackExecutor, Executor mainExecutor) {
        this.encoderFactory = encoderFactory;
        this.callbackExecutor = callbackExecutor;
        this.mainExecutor = mainExecutor;
    }

    /**
     * Makes and configures the encoder for config and offers its input surface to request;
     * completer gets the codec, or the failure when the codec can't be made.
     */
    public void configure(SurfaceRequest request, VideoEncoderConfig config, DeferredHolder completer) {
        MediaCodec created = null;
        Surface surface;
        try {
            created = MediaCodec.createEncoderByType(config.mimeType);
            created.configure(config.toMediaFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = created.createInputSurface();
        } catch (Exception e) {
            if (created != null) {
                try {
                    created.release();
                } catch (RuntimeException releaseError) {
                    Log.w(TAG, "codec release failed", releaseError);
                }
            }
            completer.setException(e);
            return;
        }
        codec = created;
        activeSurface = surface;
        request.provideSurface(surface, callbackExecutor, result -> onSurfaceRequestComplete());
        state = 4;
        completer.set(created);
    }

    /** The camera is done with the surface: release if a release is pending, else wait for it. */
    public void onSurfaceRequestComplete() {
        if (state == 3) {
            terminateNow();
        } else if (readyHolder != null) {
            readyHolder.set(codec);
        }
    }

    /** Releases the codec and surface at once and completes the release future. */
    public void terminateNow() {
        if (state == 5) {
            return;
        }
        state = 5;
        if (codec != null) {
            try {
                codec.release();
            } catch (RuntimeException e) {
                Log.w(TAG, "codec release failed", e);
            }
        }
        if (activeSurface != null) {
            activeSurface.release();
        }
        if (readyHolder != null) {
            readyHolder.set(codec);
        }
        if (releasedHolder != null) {
            releasedHolder.set(null);
        }
    }

    @Override
    public String toString() {
        return TAG + "@" + Integer.toHexString(hashCode());
    }
}
