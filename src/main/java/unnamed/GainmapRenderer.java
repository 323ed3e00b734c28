/*
 * Turns queued bitmaps into timed frames for a GL pipeline. Each bitmap is queued with its
 * timestamps, uploaded to a texture on its first draw, drawn through the bound GainmapShader once
 * per timestamp, then recycled. Public calls post tasks to the TaskQueue, and drainQueue works on
 * the head of pendingFrames. drainQueue draws only while pendingCount is positive, and bind resets
 * that count to zero. release clears the queue and the flags and frees the surface.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class GainmapRenderer extends FrameProcessor {
    /**
     * Must be bound before drainQueue draws; a null shader fails at its getClass checks.
     */
    public GainmapShader gainmapState;
    /**
     * Surface wrapping the texture of the current head bitmap; it is replaced whenever a new head
     * starts.
     */
    public GainmapSurface codec;
    /**
     * Number of draws drainQueue may still make; each draw takes one.
     */
    public int pendingCount;
    /**
     * Once set, emptying the queue ends the shader's input, and the flag is cleared.
     */
    public boolean releasePending;
    /**
     * True while the head bitmap is uploaded; cleared when its timestamps run out, so the next
     * head gets uploaded.
     */
    public boolean decodeStarted;
    public final GlContextHolder source;
    public final LinkedBlockingQueue<QueuedFrame> pendingFrames;
    /**
     * When true, every newly uploaded head forces the gainmap on the shader.
     */
    public final boolean applyGainmap;

    public GainmapRenderer(GlContextHolder glContextHolder, TaskQueue taskExecutor, boolean z) {
        super(taskExecutor);
        this.source = glContextHolder;
        this.pendingFrames = new LinkedBlockingQueue<>();
        this.applyGainmap = z;
    }

    @Override
    public final void release() throws FrameError {
        // Queue and counters are reset before the surface is freed, so no stale frame is drawn
        // afterwards.
        this.pendingFrames.clear();
        this.decodeStarted = false;
        this.releasePending = false;
        this.pendingCount = 0;
        GainmapSurface surface = this.codec;
        if (surface != null) {
            try {
                // Lets the checked exception be caught here.
                if (false) {
                    throw (GlException) null;
                }
                surface.release();
            } catch (GlException e) {
                throw FrameError.from(-9223372036854775807L, e);
            }
            // The surface is dropped only after it released without error.
            this.codec = null;
        }
        // The base release runs last, after this class's own resources are freed.
        super.release();
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final void processBitmap(Bitmap bitmap, FrameSpec frameSpec, TimestampIterator timestampIterator) {
        ((TaskQueue) this.taskExecutor).submit(new BitmapQueueTask(this, bitmap, frameSpec, timestampIterator), true);
    }

    public final void queueEndOfStream() {
        ((TaskQueue) this.taskExecutor).submit(new PlaybackActionTask(this, 1), true);
    }

    @Override
    public final void cancel() {
        ((TaskQueue) this.taskExecutor).submit(new PlaybackActionTask(this, 2), true);
    }

    public final void bind(GainmapShader gainmapShader) {
        // The draw allowance is zeroed, so nothing is drawn until it is raised again.
        this.pendingCount = 0;
        this.gainmapState = gainmapShader;
    }

    @Override
    public final void close() {
        ((TaskQueue) this.taskExecutor).submit(new PlaybackActionTask(this, 0), true);
    }

    public final void drainQueue() throws FrameError {
        // Returns when there is no frame to draw or no draw is allowed.
        if (this.pendingFrames.isEmpty() || this.pendingCount == 0) {
            return;
        }
        // element peeks without removing, so the head stays queued until its last timestamp is
        // used.
        QueuedFrame peek = this.pendingFrames.element();
        FrameSpec frameSpec = peek.spec;
        TimestampIterator timestamps = peek.timestamps;
        // A head must still have a timestamp; heads are removed as soon as their last one is
        // drawn.
        StateChecks.checkState(timestamps.hasNext());
        long baseUs = peek.spec.timestamp;
        // Each timestamp is an offset from the spec's base: a base of 1000000 µs and an offset of
        // 33333 give 1033333.
        long timeUs = timestamps.next() + baseUs;
        // The upload happens once per head: the previous surface is freed, a texture is made from
        // the bitmap and wrapped at the requested size.
        if (!this.decodeStarted) {
            this.decodeStarted = true;
            Bitmap bitmap = peek.bitmap;
            try {
                GainmapSurface surface = this.codec;
                if (surface != null) {
                    surface.release();
                }
                int textureId = GlUtils.createTexture();
                GlUtils.loadBitmapIntoTexture(textureId, bitmap);
                TrackFormat format;
                this.codec = new GainmapSurface(textureId, -1, (format = frameSpec.request).width, format.height);
                // Gainmaps are read only on API 34 and later. If the shader supports them and the
                // bitmap's gainmap differs from the cached one, the uniforms are marked stale and
                // the contents are uploaded. A texture id of -1 means a new texture is made;
                // otherwise the existing one is refilled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && bitmap.hasGainmap()) {
                    GainmapShader shader = this.gainmapState;
                    shader.getClass();
                    Gainmap gainmap = bitmap.getGainmap();
                    gainmap.getClass();
                    Gainmap gainmap2 = gainmap;
                    if (shader.gainmapSupported) {
                        Gainmap gainmap3 = shader.gainmap;
                        if (gainmap3 == null || !GainmapUtil.sameGainmap(gainmap3, gainmap2)) {
                            shader.uniformsReady = false;
                            shader.gainmap = gainmap2;
                            int i = shader.gainmapTextureId;
                            if (i == -1) {
                                Bitmap gainmapContents = gainmap2.getGainmapContents();
                                int gainmapTexture = GlUtils.createTexture();
                                GlUtils.loadBitmapIntoTexture(gainmapTexture, gainmapContents);
                                shader.gainmapTextureId = gainmapTexture;
                            } else {
                                GlUtils.loadBitmapIntoTexture(i, gainmap2.getGainmapContents());
                            }
                        }
                    }
                }
                if (this.applyGainmap) {
                    GainmapShader shader2 = this.gainmapState;
                    shader2.getClass();
                    // Forcing the gainmap requires the shader config mode to be 1; otherwise
                    // checkState throws.
                    StateChecks.checkState(shader2.config.mode == 1);
                    shader2.forceGainmap = true;
                    shader2.uniformsReady = false;
                }
            } catch (GlException e) {
                throw FrameError.from(-9223372036854775807L, e);
            }
        }
        // The allowance drops before rendering, so a throwing render still uses up its draw.
        this.pendingCount--;
        ShaderStage stage = this.gainmapState;
        stage.getClass();
        GlContextHolder source = this.source;
        GainmapSurface surface2 = this.codec;
        surface2.getClass();
        stage.render(source, surface2, timeUs);
        TrackFormat format2 = frameSpec.request;
        int width = format2.width;
        int height = format2.height;
        LinkedHashMap events = TraceLog.events;
        synchronized (TraceLog.class) {
        }
        // While timestamps remain, the head is kept and drawn again on the next call.
        if (peek.timestamps.hasNext()) {
            return;
        }
        this.decodeStarted = false;
        // The finished head is removed and its bitmap recycled, so the bitmap must not be used
        // after this.
        this.pendingFrames.remove().bitmap.recycle();
        // Input ends only when the last queued frame has finished and an end was requested.
        if (this.pendingFrames.isEmpty() && this.releasePending) {
            ShaderStage stage2 = this.gainmapState;
            stage2.getClass();
            stage2.endInput();
            TraceLog.markEnd();
            this.releasePending = false;
        }
    }

    /** Binds the gainmap shader stage frames are drawn into (it must be a GainmapShader). */
    @Override
    public final void bind(FrameProcessorListener listener) {
        bind((GainmapShader) listener);
    }

    /** Bitmap input needs no preparing; bitmaps are uploaded as they are drawn. */
    @Override
    public final void prepare() {
    }

    /** Bitmap input is drawn downstream, never read back as camera frames. */
    @Override
    public final Object read(ReadRequest request) {
        throw new UnsupportedOperationException("Bitmap input frames are not read");
    }
}
