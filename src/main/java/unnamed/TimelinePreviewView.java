/*
 * Draws a preview frame of a Project at the playhead, scaled to fit the view. Setters that change
 * the picture set needsRender and call scheduleRender, which posts renderTask after a delay that
 * keeps renders renderIntervalMs apart and posts at most one at a time. renderPreview draws into a
 * bitmap sized from the project canvas, then invalidates the view. onDraw fits that bitmap into
 * the view, also rendering inline when a stale frame has nothing scheduled, and reports the drawn
 * rectangle through onCanvasRect whenever it changes. renderFrame gives a separate thumbnail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelinePreviewView extends android.view.View {

    public final android.graphics.Paint backgroundPaint;

    public final android.graphics.Paint bitmapPaint;

    public final android.graphics.Paint borderPaint;

    public Project project;

    public MediaProvider provider;

    public int workingMaxDim;

    public long playheadUs;

    /**
     * Minimum gap between renders, 40 ms by default.
     */
    public long renderIntervalMs;

    /**
     * True while a render is posted. renderPreview clears it first, which keeps scheduleRender
     * from posting twice.
     */
    public boolean renderScheduled;

    public boolean needsRender;

    /**
     * Uptime of the last finished render, used to compute the next delay.
     */
    public long lastRenderTimeMs;

    /**
     * Created lazily by ensurePreviewBitmap; setProject sets it to null so the new canvas gets a
     * bitmap of matching size.
     */
    public android.graphics.Bitmap previewBitmap;

    public final TaskRunnable9 renderTask;

    public final android.graphics.RectF drawRect;

    /**
     * When set, it goes to ClipRenderer with true instead of null and false, and onDraw skips the
     * background fill.
     */
    public String baseTrackId;

    public final android.graphics.RectF lastDrawRect;

    public ResultCallback9 onCanvasRect;

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.baseTrackId == null) {
            canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.backgroundPaint);
        }
        Project project = this.project;
        if (project == null || this.provider == null) {
            return;
        }
        this.ensurePreviewBitmap(project);
        Bitmap bitmap = this.previewBitmap;
        if (bitmap == null) {
            return;
        }
        // A stale frame with no render posted is rendered inline before drawing.
        if (this.needsRender && !this.renderScheduled) {
            this.renderPreview();
        }
        // Fit the preview inside the view and center it.
        float scale = Math.min((float) this.getWidth() / bitmap.getWidth(), (float) this.getHeight() / bitmap.getHeight());
        // Example: a 720x405 bitmap in a 1080x1920 view gives scale min(1.5, 4.74) = 1.5, a drawn
        // size of 1080x607.5, left 0 and top 656.25.
        float scaledW = bitmap.getWidth() * scale;
        float scaledH = bitmap.getHeight() * scale;
        float left = (this.getWidth() - scaledW) / 2.0F;
        float top = (this.getHeight() - scaledH) / 2.0F;
        RectF rectF2 = this.drawRect;
        rectF2.set(left, top, scaledW + left, scaledH + top);
        // Listeners get a copy, and only when the rectangle changed, so repeated draws with the
        // same layout notify nobody.
        if (!rectF2.equals(this.lastDrawRect)) {
            this.lastDrawRect.set(rectF2);
            ResultCallback9 callback = this.onCanvasRect;
            if (callback != null) {
                callback.invoke(new RectF(rectF2));
            }
        }
        // A null source rectangle draws the whole bitmap into the fitted rectangle.
        canvas.drawBitmap(bitmap, null, rectF2, this.bitmapPaint);
        canvas.drawRect(rectF2, this.borderPaint);
    }

    /**
     * Defaults are a 720 px longest bitmap side, a 40 ms interval, and a render needed from the
     * start. Paint flag 2 is FILTER_BITMAP_FLAG for smooth scaling, and flag 1 is ANTI_ALIAS_FLAG
     * for the 2 px border.
     */
    public TimelinePreviewView(TimelineEditorActivity activity) {
        super(activity, null);
        this.workingMaxDim = 720;
        this.renderIntervalMs = 40L;
        this.needsRender = true;
        this.renderTask = new TaskRunnable9(28, this);
        this.drawRect = new android.graphics.RectF();
        this.lastDrawRect = new android.graphics.RectF();
        Paint paint = new Paint();
        paint.setColor(-16777216);
        this.backgroundPaint = paint;
        Paint paint2 = new Paint(2);
        this.bitmapPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(2.0F);
        paint3.setColor(587202559);
        this.borderPaint = paint3;
    }

    public final String getBaseTrackId() {
        return this.baseTrackId;
    }

    public final ResultCallback9 getOnCanvasRect() {
        return this.onCanvasRect;
    }

    public final long getPlayheadUs() {
        return this.playheadUs;
    }

    public final Project getProject() {
        return this.project;
    }

    public final MediaProvider getProvider() {
        return this.provider;
    }

    public final long getRenderIntervalMs() {
        return this.renderIntervalMs;
    }

    public final int getWorkingMaxDim() {
        return this.workingMaxDim;
    }

    public final void setBaseTrackId(String id) {
        this.baseTrackId = id;
        this.invalidatePreview();
    }

    public final void setOnCanvasRect(ResultCallback9 callback) {
        this.onCanvasRect = callback;
    }

    /**
     * Negative times clamp to 0, and every change asks for a throttled re-render.
     */
    public final void setPlayheadUs(long when) {
        this.playheadUs = when < 0 ? 0L : when;
        this.invalidatePreview();
    }

    /**
     * Setting the bitmap to null makes ensurePreviewBitmap size a new one for the new canvas.
     */
    public final void setProject(Project proj) {
        this.project = proj;
        this.previewBitmap = null;
        this.invalidatePreview();
    }

    public final void setProvider(MediaProvider p) {
        this.provider = p;
    }

    /**
     * Applies from the next scheduleRender call.
     */
    public final void setRenderIntervalMs(long interval) {
        this.renderIntervalMs = interval;
    }

    /**
     * Affects only the next bitmap created, which happens after setProject; an existing bitmap
     * keeps its size.
     */
    public final void setWorkingMaxDim(int maxDim) {
        this.workingMaxDim = maxDim;
    }

    /**
     * Scales the canvas so its longer side equals workingMaxDim while keeping the aspect ratio,
     * and raises any side below 2 to 2. For example, 1920x1080 with 720 gives scale 0.375 and a
     * 720x405 bitmap. Smaller canvases are scaled up the same way, so 640x360 also becomes
     * 720x405.
     */
    public final void ensurePreviewBitmap(Project proj) {
        if (this.previewBitmap != null) {
            return;
        } else {
            int baseW = proj.canvas.width;
            if (baseW < 2) baseW = 2;
            int baseH = proj.canvas.height;
            if (baseH < 2) baseH = 2;
            int maxD = this.workingMaxDim;
            float scale = ((float) maxD) / Math.max(baseW, baseH);
            int targetW = (int) (baseW * scale);
            int targetH = (int) (baseH * scale);
            if (targetW < 2) targetW = 2;
            if (targetH < 2) targetH = 2;
            this.previewBitmap = android.graphics.Bitmap.createBitmap(targetW, targetH, android.graphics.Bitmap.Config.ARGB_8888);
        }
    }

    public final void invalidatePreview() {
        this.needsRender = true;
        this.scheduleRender();
    }

    /**
     * Waits out the rest of the interval since the last render, clamped to 0..renderIntervalMs.
     * With a 40 ms interval, a render 15 ms ago gives a 25 ms wait and one 100 ms ago gives 0. The
     * first call, with lastRenderTimeMs still 0, gets 0.
     */
    public final void scheduleRender() {
        if (this.renderScheduled) return;
        this.renderScheduled = true;
        long elapsed = SystemClock.uptimeMillis() - this.lastRenderTimeMs;
        long wait = this.renderIntervalMs - elapsed;
        wait = MathUtils2.clampLong(wait, 0L, this.renderIntervalMs);
        this.postDelayed(this.renderTask, wait);
    }

    public final void renderPreview() {
        // Cleared before the early returns, so a later invalidatePreview can schedule again even
        // when nothing is drawn now.
        this.renderScheduled = false;
        Project renderProject = this.project;
        if (renderProject == null) return;
        MediaProvider p = this.provider;
        if (p == null) return;
        this.ensurePreviewBitmap(renderProject);
        int w = this.previewBitmap != null ? 1 : 0;
        if (w == 0) return;
        String baseTrackId = this.baseTrackId;
        if (baseTrackId == null) {
            renderProject = this.project;
            ClipRenderer.INSTANCE.renderFrame(
                    this.previewBitmap,
                    renderProject,
                    this.playheadUs,
                    this.getContext(),
                    p,
                    null,
                    false
            );
        } else {
            renderProject = this.project;
            ClipRenderer.INSTANCE.renderFrame(
                    this.previewBitmap,
                    renderProject,
                    this.playheadUs,
                    this.getContext(),
                    p,
                    baseTrackId,
                    true
            );
        }
        // Marks the frame current, stamps the time used for throttling, and invalidate() requests
        // onDraw to show the new frame.
        this.needsRender = false;
        this.lastRenderTimeMs = SystemClock.uptimeMillis();
        this.invalidate();
    }

    /**
     * Returns a new 2x2 bitmap when no project or provider is set; otherwise returns a thumbnail
     * at the playhead of the given width. It neither reads nor changes previewBitmap.
     */
    public final android.graphics.Bitmap renderFrame(int thumbnailWidthPx) {
        Project renderProject = this.project;
        if (renderProject == null) {
            return Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888);
        } else {
            MediaProvider p = this.provider;
            if (p == null) {
                return Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888);
            } else {
                return ClipRenderer.INSTANCE.renderThumbnail(
                        renderProject,
                        this.playheadUs,
                        this.getContext(),
                        p,
                        thumbnailWidthPx
                );
            }
        }
    }
}
