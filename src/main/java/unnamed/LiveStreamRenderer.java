/*
 * Runs camera frames through a rendering pipeline on one worker thread. start() resets frame
 * statistics, replaces the executor and the GL HandlerThread, sets up the camera and output
 * surfaces and then submits GL setup. stop() clears running, queues a release task and shuts the
 * executor down. While running is set, each frame-available callback timestamps the frame and
 * queues a task on the same executor, so setup, frame work and release run in submission order.
 * frameLock guards the executor reference, which the callback and stop() share.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.dranotix.dranotix.live.GoLiveActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives camera frames and renders them on a single-thread pool; start and stop rebuild or tear
 * down the pool, GL thread and surfaces.
 */
public final class LiveStreamRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final GoLiveActivity activity;
    /**
     * Gates onFrameAvailable: while false, incoming frames are ignored and no work is queued.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    // 输出表面
    public final ExportTask cameraSurface = new ExportTask(9);
    public final ExportTask encodeSurface = new ExportTask(9);
    public final ExportTask previewSurface = new ExportTask(9);
    public final ExportTask outputSurface = new ExportTask(9);
    public final ExportTask overlaySurface = new ExportTask(9);

    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();

    public final TimelineRefresher refresher = new TimelineRefresher(23);

    public boolean flipX, flipY;

    public int width, height;

    public Orientation orientation = Orientation.NONE;

    public int vWidth, vHeight;

    public HandlerThread glThread;

    public final LinkedBlockingQueue<Runnable> frameQueue = new LinkedBlockingQueue<>();

    // 线程池和任务队列
    public final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    /**
     * Replaced on each start() and nulled in stop() under frameLock; its work queue is taskQueue,
     * so clearing taskQueue drops pending tasks.
     */
    public ThreadPoolExecutor renderExecutor;

    public final FitMode filterMode = FitMode.Adjust;

    public final FrameRateThrottle timer = new FrameRateThrottle();
    /** Smooths the presentation times of the frames sent. */
    public final FrameClock clock = new FrameClock();

    public final ShareHelper frameCounter = new ShareHelper(12);
    public final Object frameLock = new Object();

    public final FrameStats stats;
    
    public final ComplexColor orientationHelper;

    public LiveStreamRenderer(GoLiveActivity activity) {
        this.activity = activity;
        this.stats = new FrameStats();
        stats.frameIntervalNanos = 100_000_000L;
        this.orientationHelper = new ComplexColor(activity, new MultiTaskHandler(27, this));
    }

    public final void start() {
        stats.totalFrames = 0;
        stats.renderedFrames = 0;
        stats.droppedFrames = 0;

        // taskQueue becomes the new executor's work queue, so stale tasks from a previous run are
        // discarded here.
        taskQueue.clear();

        if (renderExecutor != null) {
            renderExecutor.shutdownNow();
        }
        // The executor built next has core and max size 1 and an unbounded queue, so tasks wait in
        // order instead of being rejected.
        renderExecutor = null;

        // 创建单线程线程池
        renderExecutor = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS, taskQueue
        );

        // 启动GL线程
        if (glThread != null) {
            glThread.quitSafely();
        }
        glThread = new HandlerThread("GlStreamHandler");
        glThread.start();

        // Negative sizes become 0; for example, width -1 and height 720 give a 0 x 720 output.
        int outWidth = Math.max(this.width, 0);
        int outHeight = Math.max(this.height, 0);

        cameraSurface.release();
        // The camera surface is a 2 x 2 surface whose EGL context the output surface then shares,
        // so it must be set up first.
        cameraSurface.setup(2, 2, null, null);

        outputSurface.release();
        outputSurface.setup(outWidth, outHeight, null, (EGLContext) cameraSurface.eglContext);

        OrientationEventListener listener = (OrientationWatcher) orientationHelper.listener;
        if (listener.canDetectOrientation()) {
            orientationHelper.lastOrientation = -1;
            int rotation = DisplayUtils.getRotationDegrees((GoLiveActivity) orientationHelper.activity);
            if (rotation == 0) {
                rotation = 270;
            } else {
                rotation -= 90;
            }
            listener.enable();
        }

        // 在渲染线程上执行初始化
        if (renderExecutor != null) {
            // GL setup runs on the render thread, where later frame tasks also run, with a 5000 ms
            // limit passed to runWithTimeout.
            MediaBufferUtils.runWithTimeout(renderExecutor, 5000L, new GlSetupTask(this, outWidth, outHeight));
        }
    }

    /**
     * 停止处理并释放资源
     */
    public final void stop() {
        // Cleared first so frame callbacks that arrive during teardown return without submitting
        // work.
        running.set(false);

        if (glThread != null) {
            glThread.quitSafely();
        }
        glThread = null;

        taskQueue.clear();

        if (renderExecutor != null) {
            ThreadPoolExecutor executor = renderExecutor;
            MediaBufferUtils.runWithTimeout(executor, 100L, new ReleaseTask(16, this));
            // Shutdown and nulling happen under frameLock so onFrameAvailable never calls execute
            // on a shut-down executor, which with the default handler would throw
            // RejectedExecutionException.
            synchronized (frameLock) {
                executor.shutdownNow();
                renderExecutor = null;
            }
        } else {
            release();
        }
    }

    /**
     * 释放所有GL资源
     */
    public final void release() {
        ((OrientationWatcher) orientationHelper.listener).disable();
        orientationHelper.lastOrientation = -1;

        // These surfaces are released before cameraSurface, whose EGL context outputSurface was
        // set up with.
        outputSurface.release();
        encodeSurface.release();
        previewSurface.release();

        Collection values = entries.values();
        Iterator iterator = values.iterator();
        // 表中出现任何条目都视为异常
        if (iterator.hasNext()) {
            // If entries is non-empty, release() throws here, before the remaining surfaces and
            // programs are freed.
            throw IterationErrors.unexpectedElement(iterator);
        }
        entries.clear();

        overlaySurface.release();
        cameraSurface.release();

        ((AtomicBoolean) refresher.active).set(false);
        // The refresher is marked inactive before its program, SurfaceTexture and Surface are
        // freed; a null texture or surface is skipped.
        TextureInput input = (TextureInput) refresher.textureInput;
        GLES20.glDeleteProgram(input.program);
        SurfaceTexture surfaceTexture = input.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        Surface surface = input.surface;
        if (surface != null) {
            surface.release();
        }
        ArrayList layers = (ArrayList) refresher.layers;
        Iterator layerIterator = layers.iterator();
        if (layerIterator.hasNext()) {
            throw IterationErrors.unexpectedElement(layerIterator);
        }
        layers.clear();
        GLES20.glDeleteProgram(((ShaderProgram) refresher.shader).program);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (!running.get()) return;

        // Holding frameLock keeps stop() from shutting down and nulling renderExecutor between the
        // null check and execute; the timestamp is read on the callback thread, so render-thread
        // queue delay does not shift it.
        synchronized (frameLock) {
            // 记录时间戳并交给渲染线程处理新帧
            long capturedTimestamp = SystemClock.elapsedRealtimeNanos();
            if (renderExecutor != null) {
                renderExecutor.execute(new TaskRunnable12(this, capturedTimestamp, 2));
            }
        }
    }
}
