/*
 * Builds a complete capture session from a SetupRequest when call() runs, typically on an
 * executor. It picks HDR or standard EGL config attributes from the stream config and creates an
 * OpenGL ES 3 context, retrying with ES 2 if that fails. With that context and its surface it
 * builds an AudioRouter, a RecordingSession and an optional Overlay, then combines them into a
 * CaptureSession. All inputs are fixed in the constructor, so repeated calls repeat the whole
 * setup with new EGL objects.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SurfaceSetupTask implements Callable {

    public final Cache streamConfig;
    public final boolean useRgbFormat;
    public final SurfaceOptions surfaceOptions;
    public final StreamConfig enableFrameProcessing;
    public final Executor executor;
    public final Logger2 callback;
    public final Context context;
    public final SetupRequest request;
    public final boolean enableRecording;
    public final EglFactory eglFactory;

    public SurfaceSetupTask(SetupRequest request, Context context, Logger2 logger2, Cache eglVer,
                            boolean enableRgb, StreamConfig enableFrame, Executor executor, SurfaceOptions surfaceOptions, EglFactory eglFactory, boolean enableRec) {
        this.request = request;
        this.context = context;
        this.callback = logger2;
        // The constructor's eglVer argument is stored as streamConfig; its HDR flag chooses the
        // EGL config and the router's colour config.
        this.streamConfig = eglVer;
        this.useRgbFormat = enableRgb;
        this.enableFrameProcessing = enableFrame;
        this.executor = executor;
        this.surfaceOptions = surfaceOptions;
        this.eglFactory = eglFactory;
        this.enableRecording = enableRec == true;
    }

    @Override
    public final Object call() throws FrameError, EglException {
        EglFactory eglFactory = this.eglFactory;
        SetupRequest request = this.request;
        boolean overlayEnabled = request.overlayEnabled;
        OutputListener outputListener = request.outputListener;
        int outputCapacity = request.outputCapacity;
        boolean colorTransfersEnabled = request.colorTransfersEnabled;
        boolean repeatFrames = request.repeatFrames;
        boolean adjustTextureMatrix = request.adjustTextureMatrix;
        int defaultValue = CaptureSession.DEFAULT_VALUE;
        EGLDisplay display = EglHelper.defaultDisplay();
        Cache streamConfig = this.streamConfig;
        boolean hdr = Cache.isHdr(streamConfig);
        int[] configAttributes;
        if (hdr) {
            configAttributes = EglHelper.HDR_CONFIG_ATTRIBUTES;
        } else {
            configAttributes = EglHelper.CONFIG_ATTRIBUTES;
        }
        Pair eglData;
        try {
            // Version 3 is tried first; if either the context or the surface creation throws
            // EglException, both are recreated at version 2. A second failure propagates out of
            // call().
            EGLContext eglContext = eglFactory.createContext(display, 3, configAttributes);
            eglData = Pair.create(eglContext, eglFactory.createSurface(eglContext, display));
        } catch (EglException e) {
            // Retries with an OpenGL ES 2 context
            EGLContext eglContext = eglFactory.createContext(display, 2, configAttributes);
            eglData = Pair.create(eglContext, eglFactory.createSurface(eglContext, display));
        }
        // sdrConfig copies every field of streamConfig except colorTransfer, forced to 1, and
        // hdrInfo, cleared to null.
        CacheBuilder builder = streamConfig.toBuilder();
        builder.colorTransfer = 1;
        builder.hdrInfo = null;
        Cache sdrConfig = new Cache(builder.colorSpace, builder.colorRange, builder.colorTransfer,
                builder.hdrInfo, builder.lumaBitDepth, builder.chromaBitDepth);
        // Only the router gets the SDR-converted config in HDR mode; the RecordingSession and
        // CaptureSession still receive the original streamConfig.
        Cache routerConfig = !hdr ? streamConfig : sdrConfig;
        SurfaceOptions surfaceOptions = this.surfaceOptions;
        SurfaceHandler surfaceHandler = new SurfaceHandler(surfaceOptions, 0);
        Context context = this.context;
        StreamConfig frameConfig = this.enableFrameProcessing;
        Executor executor = this.executor;
        AudioRouter audioRouter = new AudioRouter(context, routerConfig, eglFactory, frameConfig, executor,
                surfaceHandler, colorTransfersEnabled, repeatFrames, adjustTextureMatrix);
        EGLContext first = (EGLContext) eglData.first;
        EGLSurface second = (EGLSurface) eglData.second;
        boolean useRgbFormat = this.useRgbFormat;
        RecordingSession recordingSession = new RecordingSession(context, display, first, second, streamConfig,
                frameConfig, executor, surfaceOptions, outputListener, outputCapacity, useRgbFormat);
        // With overlayEnabled false, CaptureSession receives a null overlay.
        Overlay overlay = overlayEnabled ? new Overlay(context, hdr) : null;
        boolean enableRecording = this.enableRecording;
        Logger2 callback = this.callback;
        return new CaptureSession(context, eglFactory, enableRecording, display, audioRouter, frameConfig,
                surfaceOptions, executor, recordingSession, useRgbFormat, streamConfig, callback, overlay);
    }
}
