/*
 * Runs a camera and microphone live stream. A renderer draws the camera's SurfaceTexture into a
 * preview surface, video and audio encoders held in LazyValue wrappers produce the media, and one
 * of four clients, picked by streamState's ordinal, sends it, all four linked to the one shared
 * SendBacklog. startPreview, stopPreview and stopStream coordinate through the previewing and
 * streaming flags and the recorder state, so capture and the renderer are stopped only when no
 * preview, stream or active recorder still needs them. Microphone frames pass through a callback
 * that silences them while muted.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dranotix.dranotix.live.GoLiveActivity;

import java.util.concurrent.ExecutorService;

public final class LiveStreamController {
    public final LiveStreamRenderer cameraSession;
    public final AudioRecorderState recorderState;
    public final ContinuationOwner rtmp;

    public final LazyValue secondaryVideoEncoderLazy;
    /**
     * Cleared by stopStream; while it is set, stopPreview leaves capture and the renderer running.
     */
    public boolean streaming;

    public final SourceGroup sourceGroup;
    /** The active client's send queue (the clients report into it); its congestion drives the bitrate. */
    public final SendBacklog connectivity = new SendBacklog();

    /**
     * Its ordinal picks the client that stopStream shuts down; it is reset to NONE after each
     * stopStream.
     */
    public StreamState streamState;
    public final RtspClient rtsp;
    public final ClientHolder srt;
    public final ClientHolder udp;

    /**
     * Set only by a startPreview that gets past its checks and cleared by stopPreview; while set,
     * startPreview refuses a second start and stopStream keeps capture and the renderer running.
     */
    public boolean previewing;
    /** Set once the screen is gone; a preview surface that arrives later starts nothing. */
    public boolean released;
    public final FrameRecycler frameRecycler;
    public final GoLiveActivity liveActivity;
    public final LazyValue audioEncoderLazy;
    public final VideoCaptureSource textureHolder;

    public final TypedDelegate errorHandler;
    public final TimestampHolder startTimer;
    public final EventHandler eventHandler;
    public final StateListener stateListener;
    public final ExportSession previewSession;
    public final LazyValue videoEncoderLazy;
    public final RefreshTask lifecycleHandler;

    /**
     * When set, stopStream re-prepares the secondary encoder first, and a failure there skips
     * re-preparing the main video and audio encoders.
     */
    public boolean retainSession;
    /** The microphone the stream's audio is read from, and the callback its frames go to. */
    public final MicInput microphone = new MicInput(new Renderer(frame -> {
        // Muted frames are zeroed in place and still enqueued, so the stream keeps receiving audio
        // frames, as silence.
        if (this.microphoneMuted) {
            java.util.Arrays.fill(frame.data, (byte) 0);
        }
        ((FrameProvider) this.microphone.callback).enqueueFrame(frame);
    }));
    public final ServiceAdapter audioCallback = new ServiceAdapter(0, this);

    /**
     * Returns the value held by videoEncoderLazy, whose factory is LazyFactory kind 1 from the
     * constructor; the cast expects that factory to yield a BuildSession.
     */
    public final BuildSession getVideoEncoder() {
        return (BuildSession) this.videoEncoderLazy.getValue();
    }

    public final BuildSession getSecondaryVideoEncoder() {
        return (BuildSession) this.secondaryVideoEncoderLazy.getValue();
    }

    /**
     * Each encoder gets a stop call only when it reports running, so idle encoders are left alone.
     */
    public final void stopEncoders() {
        if (this.getVideoEncoder().running) {
            this.getVideoEncoder().stop();
        }

        if (this.getSecondaryVideoEncoder().running) {
            this.getSecondaryVideoEncoder().stop();
        }

    }

    /**
     * Precondition: surface is non-null. An invalid surface, or a repeat call while previewing,
     * only logs and leaves previewing as it was; otherwise the renderer and camera capture are
     * started if idle and the overlay is bound to the surface.
     */
    public final void startPreview(Surface surface, int width, int height) {
        // Throws NullPointerException for a null surface before anything is touched.
        surface.getClass();
        if (!surface.isValid()) {
            String message = "Make sure the Surface is valid";
            Logger2.log(message);
        } else if (!this.previewing) {
            this.previewing = true;
            LiveStreamRenderer renderer = this.cameraSession;
            // The renderer is started before capture, whose target is the renderer's texture input
            // SurfaceTexture.
            if (!renderer.running.get()) {
                renderer.start();
            }

            if (!((CaptureController) this.textureHolder.controller).running) {
                SurfaceTexture texture = ((TextureInput) renderer.refresher.textureInput).surfaceTexture;
                texture.getClass();
                this.textureHolder.start(texture);
            }

            ExportTask overlay = renderer.overlaySurface;
            ExportTask camera = renderer.cameraSurface;
            // Only when the camera surface is ready: the old overlay is released, then set up on
            // the new surface sharing the camera surface's EGL context; otherwise the overlay is
            // left untouched.
            if (camera.ready.get()) {
                overlay.release();
                overlay.setup(2, 2, surface, (EGLContext) camera.eglContext);
            }

            // The size is stored even when the overlay was not set up.
            renderer.width = width;
            renderer.height = height;
        } else {
            String message = "Preview already started, stopPreview before startPreview again";
            Logger2.log(message);
        }
    }

    /**
     * Uses the view's current size, so a view not yet laid out passes 0 by 0.
     */
    public final void startPreviewOn(SurfaceView view) {
        view.getClass();
        Surface surface = view.getHolder().getSurface();
        surface.getClass();
        this.startPreview(surface, view.getWidth(), view.getHeight());
    }

    /**
     * Always clears previewing and releases the overlay; capture and the renderer stop only when
     * no stream is running and the recorder is inactive, and detachView also unhooks the preview
     * session from its SurfaceView.
     */
    public final void stopPreview(boolean detachView) {
        this.previewing = false;
        boolean streaming = this.streaming;
        AudioRecorderState recorder = this.recorderState;
        if (!streaming && !recorder.isActive()) {
            ((CaptureController) this.textureHolder.controller).stop(true);
        }

        LiveStreamRenderer renderer = this.cameraSession;
        renderer.overlaySurface.release();
        if (!this.streaming && !recorder.isActive()) {
            renderer.stop();
        }

        // Removes the SurfaceCallback the constructor installed on the session, then forgets the
        // view; a null view or holder is skipped.
        if (detachView) {
            ExportSession session = this.previewSession;
            SurfaceView view = (SurfaceView) session.state;
            if (view != null) {
                SurfaceHolder holder = view.getHolder();
                if (holder != null) {
                    holder.removeCallback((SurfaceCallback) session.handler);
                }
            }

            session.state = null;
        }
    }

    /**
     * Clears streaming, launches a stop job on the default dispatcher for the client matching
     * streamState (ordinals 1 to 4; any other ordinal launches nothing), then resets streamState
     * to NONE. When the recorder is inactive it also tears down the pipeline and re-prepares each
     * encoder with its stored settings.
     */
    public final void stopStream() {
        this.streaming = false;
        switch (this.streamState.ordinal()) {
            case 1: {
                this.rtmp.getClass();
                AsyncRunner2.launch(DispatcherDefaults.DEFAULT, new AudioSourceJob(this.rtmp, null, 0));
                break;
            }
            case 2: {
                this.rtsp.getClass();
                AsyncRunner2.launch(DispatcherDefaults.DEFAULT, new VideoSourceJob(this.rtsp, null, 1));
                break;
            }
            case 3: {
                ClientHolder task = this.srt;
                task.getClass();
                AsyncRunner2.launch(DispatcherDefaults.DEFAULT, new RecorderJob(task, null, 0));
                break;
            }
            case 4: {
                ClientHolder task = this.udp;
                task.getClass();
                AsyncRunner2.launch(DispatcherDefaults.DEFAULT, new RecordingJob(task, null, 0));
                break;
            }
        }

        this.streamState = StreamState.NONE;
        AudioRecorderState recorder = this.recorderState;
        // All teardown below is skipped while the recorder is active, so recording keeps its
        // encoders and renderer.
        if (!recorder.isActive()) {
            if (!this.previewing) {
                ((CaptureController) this.textureHolder.controller).stop(true);
            }

            FrameRecycler recycler = this.frameRecycler;
            // Drops any frame still waiting in the recycler before its renderer is released.
            recycler.pendingFrame = null;
            ((Renderer) recycler.renderer).release();
            LiveStreamRenderer renderer = this.cameraSession;
            // Two renderer commands, kind 1 then kind 0, are queued in that order; each is skipped
            // if the renderer has no executor.
            ExecutorService executor = renderer.renderExecutor;
            if (executor != null) {
                executor.submit(new RendererCommand(renderer, 1));
            }

            executor = renderer.renderExecutor;
            if (executor != null) {
                executor.submit(new RendererCommand(renderer, 0));
            }

            // Encoders are reset here and re-prepared below from their own current fields, so the
            // next stream reuses the last settings.
            this.getVideoEncoder().reset(true);
            this.getSecondaryVideoEncoder().reset(true);
            LazyValue audioLazy = this.audioEncoderLazy;
            ((AudioEncoder) audioLazy.getValue()).resetEncoder(true);
            if (!this.previewing) {
                renderer.stop();
            }

            recorder.isActive();
            // With retainSession set, a failed secondary prepare returns early and leaves the main
            // video and audio encoders unprepared.
            if (this.retainSession) {
                BuildSession secondaryEncoder = this.getSecondaryVideoEncoder();
                if (!secondaryEncoder.prepare(secondaryEncoder.width, secondaryEncoder.height, secondaryEncoder.fps, secondaryEncoder.bitrate, secondaryEncoder.rotation, secondaryEncoder.keyFrameInterval, secondaryEncoder.format, secondaryEncoder.profile, secondaryEncoder.level)) {
                    return;
                }
            }

            BuildSession videoEncoder = this.getVideoEncoder();
            // Audio is prepared only if the main video prepare succeeds.
            if (videoEncoder.prepare(videoEncoder.width, videoEncoder.height, videoEncoder.fps, videoEncoder.bitrate, videoEncoder.rotation, videoEncoder.keyFrameInterval, videoEncoder.format, videoEncoder.profile, videoEncoder.level)) {
                AudioEncoder audioEncoder = (AudioEncoder) audioLazy.getValue();
                audioEncoder.prepare(audioEncoder.bitRate, audioEncoder.sampleRate, audioEncoder.stereo);
            }
        }

    }

    /** Prepares the video encoder for a stream of this size, rate (bits per second) and keyframe interval. */
    public final boolean prepareVideo(int width, int height, int fps, int bitrate, int iFrameInterval, int rotation) {
        // Format, profile and level keep the encoder's current values; prepare takes rotation
        // before the keyframe interval, the reverse of this method's parameter order.
        BuildSession encoder = this.getVideoEncoder();
        return encoder.prepare(width, height, fps, bitrate, rotation, iFrameInterval, encoder.format, encoder.profile, encoder.level);
    }

    /** Prepares the audio encoder (bitrate in bits per second). */
    public final boolean prepareAudio(int bitrate, int sampleRate, boolean stereo) {
        return ((AudioEncoder) this.audioEncoderLazy.getValue()).prepare(bitrate, sampleRate, stereo);
    }

    /** While set, the microphone's samples go out as silence. */
    public boolean microphoneMuted;

    /**
     * Only sets the flag; the microphone callback reads it per frame, so the change applies from
     * the next frame.
     */
    public final void setMicrophoneMuted(boolean muted) {
        this.microphoneMuted = muted;
    }

    /** Switches between the front and back camera. */
    public final void switchCamera() {
        ((CaptureController) this.textureHolder.controller).switchCamera();
    }

    /**
     * activity supplies the capture source and renderer; owner is given to the four clients and
     * kept as liveActivity.
     */
    public LiveStreamController(GoLiveActivity activity, GoLiveActivity owner) {
        VideoCaptureSource captureSource = new VideoCaptureSource(activity);
        FrameRecycler recycler = new FrameRecycler(2);
        this.lifecycleHandler = new RefreshTask(11, this);
        this.videoEncoderLazy = new LazyValue(new LazyFactory(1, this)::invoke);
        this.secondaryVideoEncoderLazy = new LazyValue(new LazyFactory(2, this)::invoke);
        this.audioEncoderLazy = new LazyValue(new LazyFactory(3, this)::invoke);
        this.cameraSession = new LiveStreamRenderer(activity);
        this.recorderState = new AudioRecorderState(1);
        TimestampHolder timer = new TimestampHolder();
        // The start time is SystemClock.elapsedRealtime(), in milliseconds since boot.
        timer.lastUpdateNanos = SystemClock.elapsedRealtime();
        this.startTimer = timer;
        this.textureHolder = captureSource;
        this.frameRecycler = recycler;
        DispatchAction dispatchAction = new DispatchAction(10, this);
        SwitchCallback2 switchCallback = new SwitchCallback2(10, this);
        LazyFactory surfaceFactory = new LazyFactory(4, this);
        // The preview session gets the dispatch action, switch callback and surface factory, plus
        // a SurfaceCallback bound to the session itself, which stopPreview(true) later removes
        // from the view's holder.
        ExportSession session = new ExportSession(0);
        session.owner = dispatchAction;
        session.params = switchCallback;
        session.keys = surfaceFactory;
        session.handler = new SurfaceCallback(1, session);
        this.previewSession = session;
        this.stateListener = new StateListener(this);
        this.errorHandler = new TypedDelegate(18, this);
        this.eventHandler = new EventHandler(16, this);
        this.liveActivity = owner;
        // The source hooks share this second StateListener, a separate instance from
        // stateListener.
        StateListener hookListener = new StateListener(this);
        this.rtmp = new ContinuationOwner(owner);
        this.rtsp = new RtspClient(owner);
        this.srt = new ClientHolder(owner, 0);
        this.udp = new ClientHolder(owner, 1);
        // One chained assignment points every client's link at the same connectivity object.
        this.rtmp.link.backlog = this.rtsp.link.backlog = this.srt.link.backlog = this.udp.link.backlog = this.connectivity;
        // Each client is wrapped in a SourceHook with index 0 to 3, all given hookListener, and
        // the four are grouped in sourceGroup.
        SourceHook audioHook = new SourceHook(this.rtmp, hookListener, 0);
        SourceHook videoHook = new SourceHook(this.rtsp, hookListener, 1);
        SourceHook recorderHookA = new SourceHook(this.srt, hookListener, 2);
        SourceHook recorderHookB = new SourceHook(this.udp, hookListener, 3);
        this.sourceGroup = new SourceGroup(audioHook, videoHook, recorderHookA, recorderHookB);
        this.streamState = StreamState.NONE;
    }
}
