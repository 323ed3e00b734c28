package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

public final class TimelineOverlayView extends View {
    public Project project;
    public String selectedClipId;

    public final Paint dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = HashUtils.newPaint(Paint.ANTI_ALIAS_FLAG, 0xFFFF2D91);
    public final Paint textPaint = HashUtils.newPaint(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
    public final Paint backgroundPaint = HashUtils.newPaint(Paint.ANTI_ALIAS_FLAG, 0xAA000000);
    public final RectF previewRect = new RectF();
    public final RectF clipRect = new RectF();

    // Safe-margin guide lines (action-safe 5% + title-safe 10%).
    public final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint safeAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    // === FreeDraw brush state ===
    // When true, the touch stream is captured as stroke points instead of
    // selecting / moving clips.
    public boolean drawMode = false;
    public String drawHex = "FF2D91";
    public final ArrayList<Float> strokePoints = new ArrayList<>();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Action2 onLive;
    public ErrorCallback onCommit;

    public Clip activeClip;
    public OffsetSettings activeClipSnapshot;
    public boolean cropMode = false;
    public float lastTouchX;
    public float lastTouchY;
    public float pinchStartDistance;
    public float pinchStartAngle;
    public float startScale = 1f;
    public float startRotation;
    public CropRect startCrop = new CropRect();
private boolean clipMoved;

    public ResultCallback9 onStroke;
    public ResultCallback9 sourceSize;

    public TimelineOverlayView(TimelineEditorActivity activity) {
        super(activity);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(dp(1.5f));
        dashedPaint.setColor(Color.WHITE);
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{dp(6), dp(4)}, 0f));

        cropPaint.setStyle(Paint.Style.STROKE);
        cropPaint.setStrokeWidth(dp(2f));
        cropPaint.setColor(0xFFFFC24B);

        textPaint.setTextSize(dp(10));
        textPaint.setTypeface(FontDefaults.semiBold);

        // Safe-margin guides — faint white action-safe, brighter title-safe.
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(dp(1f));
        guidePaint.setColor(0x80FFFFFF);
        guidePaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(4)}, 0f));
        safeAreaPaint.setStyle(Paint.Style.STROKE);
        safeAreaPaint.setStrokeWidth(dp(1.5f));
        labelPaint.setTextSize(dp(9));
        labelPaint.setTypeface(FontDefaults.semiBold);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project newProject) {
        project = newProject;
    }

    public boolean getDrawMode() {
        return drawMode;
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
        // Toggling draw mode discards any half-drawn stroke.
        strokePoints.clear();
        invalidate();
    }

    public String getDrawHex() {
        return drawHex;
    }

    public void setDrawHex(String drawHex) {
        // No invalidate here; the new colour shows on the next stroke redraw.
        this.drawHex = drawHex;
    }

    public boolean getCropMode() {
        return cropMode;
    }

    public void setCropMode(boolean cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    public ResultCallback9 getSourceSize() {
        return sourceSize;
    }

    public void setSourceSize(ResultCallback9 sourceSize) {
        this.sourceSize = sourceSize;
    }

    public ResultCallback9 getOnStroke() {
        return onStroke;
    }

    public void setOnStroke(ResultCallback9 onStroke) {
        this.onStroke = onStroke;
    }

    public String getSelectedClipId() {
        return selectedClipId;
    }

    public void setSelectedClipId(String selectedClipId) {
        this.selectedClipId = selectedClipId;
        invalidate();
    }

    public Action2 getOnLive() {
        return onLive;
    }

    public void setOnLive(Action2 onLive) {
        this.onLive = onLive;
    }

    public ErrorCallback getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(ErrorCallback onCommit) {
        this.onCommit = onCommit;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawMode) {
            // Preview the in-flight stroke.
            RectF bounds = getContentRect();
            // strokePoints holds flat x,y pairs. Four values are the minimum for one line segment.
            if (strokePoints.size() >= 4) {
                Path path = new Path();
                path.moveTo(bounds.left + strokePoints.get(0) * bounds.width(),
                        bounds.top + strokePoints.get(1) * bounds.height());
                for (int index = 2; index + 1 < strokePoints.size(); index += 2) {
                    path.lineTo(bounds.left + strokePoints.get(index) * bounds.width(),
                            bounds.top + strokePoints.get(index + 1) * bounds.height());
                }
                int parsed;
                try {
                    // Any value Color.parseColor rejects falls back to the default pink rather
                    // than breaking the draw.
                    parsed = Color.parseColor("#" + Strings.removePrefix(drawHex, "#"));
                } catch (Throwable ignored) {
                    parsed = 0xFFFF2D91;
                }
                strokePaint.setColor(parsed);
                // Stroke width tracks the picture: 1.2% of a 1000px-wide content rect is 12px.
                strokePaint.setStrokeWidth(bounds.width() * 0.012f);
                canvas.drawPath(path, strokePaint);
            }
            // Draw a small HUD so the user knows they're in draw mode.
            String label = "Draw on the picture · lift to keep the stroke";
            float badgeWidth = textPaint.measureText(label) + dp(16);
            canvas.drawRoundRect(bounds.centerX() - badgeWidth / 2f, bounds.top + dp(8), bounds.centerX() + badgeWidth / 2f, bounds.top + dp(26),
                    dp(9), dp(9), backgroundPaint);
            canvas.drawText(label, bounds.centerX() - badgeWidth / 2f + dp(8), bounds.top + dp(21), textPaint);
            // Draw mode shows only the stroke and its hint, with no safe guides or clip marquee.
            return;
        }
        Clip clip = getSelectedClip();
        RectF bounds = clip == null
                ? null
                : getClipBounds(clip);

        // Only overlay clips are checked against the title-safe frame; media clips leave the
        // guides neutral.
        RectF assetFrame = clip != null && isOverlay(clip)
                ? bounds
                : null;

        RectF content = getContentRect();
        // Action-safe is inset 5% and title-safe 10% on each side. On 1000x560 content, that is
        // 50x28 and 100x56 px.
        float actionInsetX = content.width() * 0.05f;
        float actionInsetY = content.height() * 0.05f;
        float titleInsetX = content.width() * 0.10f;
        float titleInsetY = content.height() * 0.10f;
        RectF actionSafe = new RectF(content.left + actionInsetX, content.top + actionInsetY, content.right - actionInsetX, content.bottom - actionInsetY);
        RectF titleSafe = new RectF(content.left + titleInsetX, content.top + titleInsetY, content.right - titleInsetX, content.bottom - titleInsetY);
        boolean assetInsideTitleSafe = assetFrame == null
                || titleSafe.contains(assetFrame);
        // Neutral white with no overlay selected, green when the overlay is inside title-safe, and
        // pink when it crosses it.
        int safeColor = assetFrame == null
                ? 0x66FFFFFF
                : assetInsideTitleSafe
                ? 0xCC34D399
                : 0xCCFF2D91;
        safeAreaPaint.setColor(safeColor);
        canvas.drawRect(actionSafe, guidePaint);
        canvas.drawRect(titleSafe, safeAreaPaint);
        float reticle = dp(7);
        canvas.drawLine(content.centerX() - reticle, content.centerY(), content.centerX() + reticle, content.centerY(), guidePaint);
        canvas.drawLine(content.centerX(), content.centerY() - reticle, content.centerX(), content.centerY() + reticle, guidePaint);
        labelPaint.setColor(assetFrame == null
                ? 0x99FFFFFF
                : safeAreaPaint.getColor());
        String safeLabel = assetFrame == null
                ? "Title safe"
                : (assetInsideTitleSafe
                ? "Title safe"
                : "Outside the safe margin");
        canvas.drawText(safeLabel, titleSafe.left + dp(4), titleSafe.top + dp(11), labelPaint);
        canvas.drawText("Action safe", actionSafe.left + dp(4), actionSafe.bottom - dp(4), labelPaint);

        // The guides are drawn even with no selectable clip; only the marquee needs one.
        if (clip == null || bounds == null) {
            return;
        }
        int save = canvas.save();
        // Rotation applies to the marquee and handles only. The hint below is drawn after the
        // restore, so it stays level.
        canvas.rotate(clip.transform.rotation, bounds.centerX(), bounds.centerY());
        canvas.drawRect(bounds, cropMode ? cropPaint : dashedPaint);
        if (!cropMode) {
            for (Pair2<Float, Float> point : ListUtils.asList(
                    new Pair2<>(bounds.left, bounds.top),
                    new Pair2<>(bounds.right, bounds.top),
                    new Pair2<>(bounds.left, bounds.bottom),
                    new Pair2<>(bounds.right, bounds.bottom)
            )) {
                canvas.drawCircle(point.first, point.second, dp(5), handlePaint);
            }
        }
        canvas.restoreToCount(save);
        String label = cropMode
                ? "Crop · drag to pan, pinch to zoom"
                : (isOverlay(clip) ? "Drag to move · pinch · twist" : "Drag · pinch · twist");
        float labelWidth = textPaint.measureText(label) + dp(16);
        canvas.drawRoundRect(bounds.centerX() - labelWidth / 2f, bounds.top - dp(24), bounds.centerX() + labelWidth / 2f, bounds.top - dp(6), dp(9),
                dp(9), backgroundPaint);
        canvas.drawText(label, bounds.centerX() - labelWidth / 2f + dp(8), bounds.top - dp(11), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawMode) {
            RectF bounds = getContentRect();
            // Points are normalised to 0..1 within the content frame and clamped, so a finger off
            // the picture records on its edge.
            float x = MathUtils2.clamp((event.getX() - bounds.left) / bounds.width(), 0f, 1f);
            float y = MathUtils2.clamp((event.getY() - bounds.top) / bounds.height(), 0f, 1f);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    strokePoints.clear();
                    strokePoints.add(x);
                    strokePoints.add(y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    strokePoints.add(x);
                    strokePoints.add(y);
                    invalidate();
                    // Returns early because it has already invalidated; the other actions fall
                    // through to the shared invalidate.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Needs at least three x,y pairs before a stroke is reported. A copy is passed
                    // because the list is cleared right after.
                    if (strokePoints.size() >= 6 && onStroke != null) {
                        onStroke.invoke(new ArrayList<>(strokePoints));
                    }
                    strokePoints.clear();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            invalidate();
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Clip clip = getSelectedClip();
                if (clip == null) {
                    // Returning false on ACTION_DOWN declines the gesture, so the rest of it is
                    // not delivered here and can reach views underneath.
                    return false;
                }
                RectF bounds = getClipBounds(clip);
                if (bounds == null) {
                    return false;
                }
                // Negative insets grow the hit area by 24dp on every side, so the corner handles
                // and small clips are easy to grab.
                RectF hit = new RectF(bounds);
                hit.inset(-dp(24), -dp(24));
                if (!hit.contains(event.getX(), event.getY())) {
                    return false;
                }
                // Stops scrolling parents from stealing the drag once it has started on the clip.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                activeClip = clip;
                // Snapshot of the transform and crop before the gesture, used as the before-state
                // in onCommit.
                activeClipSnapshot = OffsetSettings.copy(clip.transform, CropRect.copy(clip.transform.crop), 0, 191);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                clipMoved = false;
                startScale = clip.transform.scale;
                startRotation = clip.transform.rotation;
                startCrop = CropRect.copy(clip.transform.crop);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch. A third finger changes nothing, and the
                // first two keep driving the gesture.
                if (event.getPointerCount() != 2) {
                    return true;
                }
                // Distance is floored at 1px so the ratio in ACTION_MOVE never divides by zero
                // when the fingers coincide.
                pinchStartDistance = Math.max(1f, (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)));
                pinchStartAngle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                if (activeClip == null) {
                    return true;
                }
                // Re-captures the baselines when the second finger lands, so the pinch is relative
                // to the transform at that moment rather than at ACTION_DOWN.
                startScale = activeClip.transform.scale;
                startRotation = activeClip.transform.rotation;
                startCrop = CropRect.copy(activeClip.transform.crop);
                // Resets the pan anchor to the midpoint so the clip does not jump from the first
                // finger's position to the midpoint.
                lastTouchX = (event.getX(0) + event.getX(1)) / 2f;
                lastTouchY = (event.getY(0) + event.getY(1)) / 2f;
                return true;
            case MotionEvent.ACTION_MOVE:
                Clip moving = activeClip;
                if (moving == null) {
                    return true;
                }
                RectF content = getContentRect();
                if (event.getPointerCount() >= 2) {
                    float distance = Math.max(1f, (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)));
                    // Scale and crop are computed from the start values, not the current ones, so
                    // repeated move events do not compound.
                    float s = distance / pinchStartDistance;
                    if (cropMode) {
                        float oldCW = startCrop.width;
                        float oldCH = startCrop.height;
                        float cx = startCrop.left + oldCW / 2f;
                        float cy = startCrop.top + oldCH / 2f;
                        // Dividing the crop by the ratio means spreading the fingers shrinks the
                        // window and zooms in. A 0.5x0.5 window at (0.25, 0.25) with s = 2 becomes
                        // 0.25x0.25 at (0.375, 0.375), keeping its centre. Sizes stay within
                        // 0.1..1, and the position keeps the window inside 0..1.
                        float nw = MathUtils2.clamp(oldCW / s, 0.1f, 1f);
                        float nh = MathUtils2.clamp(oldCH / s, 0.1f, 1f);
                        float nx = MathUtils2.clamp(cx - nw / 2f, 0f, 1f - nw);
                        float ny = MathUtils2.clamp(cy - nh / 2f, 0f, 1f - nh);
                        moving.transform.crop = new CropRect(nx, ny, nw, nh);
                    } else {
                        moving.transform.scale = MathUtils2.clamp(startScale * s, 0.05f, 6f);
                        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                        // atan2 wraps at ±180°, so the delta can jump by 360° when the fingers
                        // cross that line. The rotated drawing looks the same.
                        moving.transform.rotation = startRotation + (angle - pinchStartAngle);
                    }
                    float mx = (event.getX(0) + event.getX(1)) / 2f;
                    float my = (event.getY(0) + event.getY(1)) / 2f;
                    // In crop mode the pinch freezes the frame around its centre instead of panning;
                    // only a single-finger drag pans the image about the crop window.
                    if (!cropMode) {
                        // Offsets are stored as fractions of the content size: a 100px drag on
                        // 1000px of content adds 0.1.
                        moving.transform.cx += (mx - lastTouchX) / content.width();
                        moving.transform.cy += (my - lastTouchY) / content.height();
                    }
                    lastTouchX = mx;
                    lastTouchY = my;
                } else {
                    float dx = event.getX() - lastTouchX;
                    float dy = event.getY() - lastTouchY;
                    if (cropMode) {
                        // Finger moves the image one way; the crop window moves the
                        // opposite way (the shown content shifts, the frame does not).
                        RectF moveBounds = getClipBounds(moving);
                        if (moveBounds == null) {
                            return true;
                        }
                        // The drag is scaled by the crop size over the on-screen box. With a 500px
                        // box and a 0.5-wide crop, a 100px drag right moves crop.left left by 0.1.
                        float nx = moving.transform.crop.left - (dx / moveBounds.width()) * moving.transform.crop.width;
                        float ny = moving.transform.crop.top - (dy / moveBounds.height()) * moving.transform.crop.height;
                        moving.transform.crop = new CropRect(
                                MathUtils2.clamp(nx, 0f, 1f - moving.transform.crop.width),
                                MathUtils2.clamp(ny, 0f, 1f - moving.transform.crop.height),
                                moving.transform.crop.width,
                                moving.transform.crop.height
                        );
                    } else {
                        moving.transform.cx += dx / content.width();
                        moving.transform.cy += dy / content.height();
                    }
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }
                // Marks that something changed so a plain tap commits nothing on release.
                clipMoved = true;
                if (onLive != null) {
                    onLive.invoke();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Clip endClip = activeClip;
                OffsetSettings snapshot = activeClipSnapshot;
                // Hands over the transform from before the gesture and a fresh copy of the current
                // one. A gesture without movement, or one that started off the clip, commits
                // nothing.
                if (endClip != null && snapshot != null && clipMoved && onCommit != null) {
                    onCommit.invoke(endClip, snapshot, OffsetSettings.copy(endClip.transform, CropRect.copy(endClip.transform.crop), 0, 191));
                }
                // Clearing the active clip makes later moves no-ops until the next ACTION_DOWN on
                // the clip.
                activeClip = null;
                activeClipSnapshot = null;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When the pinch drops to one finger, re-anchor the pan on the finger that stays.
                if (event.getPointerCount() == 2) {
                    int remaining = 1 - event.getActionIndex();
                    lastTouchX = event.getX(remaining);
                    lastTouchY = event.getY(remaining);
                }
                return true;
            default:
                return true;
        }
    }

    public Clip getSelectedClip() {
        if (selectedClipId == null) {
            return null;
        }
        LocatedClip location = project == null
                ? null
                : SettingsKey.findLocation(project, selectedClipId);
        Clip clip = location == null
                ? null
                : location.clip;
        // Audio clips are never selectable here. Media clips need a source, while text, stickers
        // and shapes do not.
        if (clip == null || clip.kind == ElementType.AUDIO || (clip.source == null && !isOverlay(clip))) {
            return null;
        }
        return clip;
    }

    public static boolean isOverlay(Clip clip) {
        return clip.kind == ElementType.TEXT || clip.kind == ElementType.STICKER || clip.kind == ElementType.SHAPE;
    }

    // Resolves the bounding rect of a clip in preview coordinates: shapes use
    // their geometry bounds, text and stickers their measured bubble, media the
    // crop-fitted size.
    public RectF getClipBounds(Clip clip) {
        if (project == null) {
            return null;
        }
        RectF content = getContentRect();
        if (clip.shape != null) {
            RectF rect = FocusRects.bounds(clip.shape);
            // 12dp of padding around the shape outline.
            float halfWidth = (rect.width() * content.width() + dp(12)) * clip.transform.scale / 2f;
            float halfHeight = (rect.height() * content.height() + dp(12)) * clip.transform.scale / 2f;
            // Shape geometry is already positioned, so offsets are relative to 0.5. An offsetX of
            // 0.5 leaves the shape where its geometry puts it; 0.6 moves it right by a tenth of
            // the content width.
            float x = content.left + (rect.centerX() + clip.transform.cx - 0.5f) * content.width();
            float y = content.top + (rect.centerY() + clip.transform.cy - 0.5f) * content.height();
            clipRect.set(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
            return clipRect;
        }
        float boxWidth;
        float boxHeight;
        if (isOverlay(clip)) {
            // Text/sticker: measure the bubble against the content frame; the
            // scale multiplies the measured size about the centred anchor.
            unnamed.EditorLayer bubble = clip.kind == unnamed.ElementType.TEXT
                ? new unnamed.EditorLayer(
                    null,
                    unnamed.OverlayType.TEXT,
                    null,
                    0f,
                    0,
                    clip.text,
                    null,
                    null,
                    221
                    )
                : new unnamed.EditorLayer(
                    null,
                    unnamed.OverlayType.STICKER,
                    null,
                    0f,
                    0,
                    null,
                    clip.sticker,
                    null,
                    189
                    );
            SizeF measured = unnamed.SubtitleBubbleRenderer.measureBubble(
                    getContext(),
                    bubble,
                    content
            );
            boxWidth = measured.getWidth() * clip.transform.scale;
            boxHeight = measured.getHeight() * clip.transform.scale;
        } else {
            // Image/video: size the marquee from the source size fitted to the
            // clip's crop within the canvas.
            if (sourceSize == null) {
                return null;
            }
            // The callback yields pixel dimensions of the source; a null result means the clip
            // cannot be framed yet.
            Pair2<Integer, Integer> source = (Pair2<Integer, Integer>) sourceSize.invoke(clip);
            if (source == null) {
                return null;
            }
            List tracks = LayoutMath.EMPTY_LIST;
            Pair2<Float, Float> fit = LayoutMath.fitCrop(
                    clip.transform,
                    ((Number) source.first).intValue(),
                    ((Number) source.second).intValue(),
                    project.canvas.width,
                    project.canvas.height
            );
            // The fit is scaled by the content size, so it is a fraction of the content frame.
            boxWidth = ((Number) fit.first).floatValue() * content.width();
            boxHeight = ((Number) fit.second).floatValue() * content.height();
        }
        // For text, stickers and media, the offset is the absolute centre as a fraction of the
        // content frame. An offsetX of 0.5 on 1000px of content centres the box at left + 500.
        float x = content.left + clip.transform.cx * content.width();
        float y = content.top + clip.transform.cy * content.height();
        clipRect.set(x - boxWidth / 2f, y - boxHeight / 2f, x + boxWidth / 2f, y + boxHeight / 2f);
        return clipRect;
    }

    // The canvas-aspect content is contain-fit inside the view; drawing and
    // hit-testing key off this rect. Without a project the whole view is used.
    public RectF getContentRect() {
        if (project == null) {
            previewRect.set(0f, 0f, getWidth(), getHeight());
            return previewRect;
        }
        // Floors each canvas side at 2 so a zero-sized canvas cannot divide by zero below.
        float width = Math.max(2, project.canvas.width);
        float height = Math.max(2, project.canvas.height);
        float scale = Math.min(getWidth() / width, getHeight() / height);
        float contentWidth = width * scale;
        float contentHeight = height * scale;
        float left = (getWidth() - contentWidth) / 2f;
        float top = (getHeight() - contentHeight) / 2f;
        previewRect.set(left, top, left + contentWidth, top + contentHeight);
        return previewRect;
    }

    public float dp(float value) {
        // Converts dp to pixels. At density 2.75, dp(24) is 66px.
        return value * getResources().getDisplayMetrics().density;
    }
}
