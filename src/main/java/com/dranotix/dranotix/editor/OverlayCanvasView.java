/*
 * Custom View that draws editor overlay layers over an image area and edits their transforms in
 * place through touch. Positions are fractions of imageRect, scale multiplies the size from
 * SubtitleBubbleRenderer.measureBubble, and rotation is in radians. onDraw paints layers in one
 * sorted order and layerAt hit-tests that order back to front, so a tap picks the layer drawn on
 * top. onTouchEvent snapshots the touched layer's transform on DOWN or second-finger DOWN, mutates
 * it on MOVE, and settles taps on UP. Changes are reported through onChange, onSelect, the delete
 * callback and onEditText rather than returned.
 */
package com.dranotix.dranotix.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.OverlayType;
import unnamed.LayerTransform;
import unnamed.NoOpCallback;
import unnamed.ResultMapper;
import unnamed.SubtitleBubbleRenderer;
import unnamed.EmptyList;
import unnamed.Intrinsics;
import unnamed.Action2;
import unnamed.ResultCallback9;
import unnamed.MathUtils2;
import unnamed.Mapper;
import unnamed.HashUtils;
import unnamed.EditorLayer;
import unnamed.ListUtils;
import unnamed.FontDefaults;

// Draws + manipulates the photo-edit overlay layers: tap to select, drag to
// move, two-finger pinch to scale + rotate, tap the ✕ handle to delete, tap a
// selected text layer again to edit it. Works in image coordinates
// (layer.transform.x/y are fractions of the image rect; scale multiplies the
// layer's measured size).
public final class OverlayCanvasView extends View {
    /**
     * Area the image occupies, in view pixels; while it is empty, onDraw draws nothing.
     */
    public RectF imageRect = new RectF();
    /**
     * Layers are read, and their transforms mutated, in place; setLayers does not trigger a redraw
     * by itself.
     */
    public List layers = EmptyList.INSTANCE;
    /**
     * Each callback holds a default from the constructor until a setter replaces it.
     */
    public ResultCallback9 onSelect;
    public String selectedId;
    public Action2 onChange;
    public ResultCallback9 deleteLayerAction;
    public ResultCallback9 onEditText;

    /**
     * Pointer position at DOWN; drag offsets are measured from it.
     */
    public float downX, downY;
    /**
     * Transform of the touched layer at DOWN or second-finger DOWN; move and pinch results are
     * computed from these, not from the previous event.
     */
    public float startLayerX, startLayerY, startScale, startRotation;
    /**
     * Set once the pointer passes the 8 px slop, at pinch start, or on a delete, so the following
     * UP is not treated as a tap.
     */
    public boolean hasMoved;
    /**
     * Id of the layer that MOVE and POINTER_DOWN act on; it is null when DOWN hit no layer, which
     * makes those events do nothing.
     */
    public String touchedId;
    public boolean isPinching;
    /**
     * Finger distance and angle at pinch start; these are the baselines for scale and rotation.
     */
    public float startSpan, startAngle;
    /**
     * Selection as it was when DOWN arrived, before DOWN may change it.
     */
    private String downSelectedId;

    public final Paint borderPaint;
    public final Paint deleteCirclePaint;
    public final Paint deleteTextPaint;
    /**
     * Radius in pixels of the ✕ handle; the touch target adds 12 more.
     */
    public final float handleRadius;

    public OverlayCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software layer.
        setLayerType(1, null);
        this.onSelect = new ResultMapper(15);
        this.onChange = NoOpCallback.INSTANCE;
        this.deleteLayerAction = new ResultMapper(16);
        this.onEditText = new ResultMapper(17);

        Paint border = new Paint(1);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3.0f);
        border.setColor(-53871);
        border.setPathEffect(new DashPathEffect(new float[]{14.0f, 10.0f}, 0.0f));
        this.borderPaint = border;

        Paint deleteCircle = HashUtils.createPaint(1, -1291845632);
        this.deleteCirclePaint = deleteCircle;

        Paint deleteText = HashUtils.createPaint(1, -1);
        deleteText.setTextAlign(Paint.Align.CENTER);
        deleteText.setTextSize(34.0f);
        deleteText.setTypeface(FontDefaults.bold);
        this.deleteTextPaint = deleteText;

        // Non-zero baselines used before any gesture has recorded real ones.
        this.startScale = 1.0f;
        this.startSpan = 1.0f;
        this.handleRadius = 30.0f;
    }

    public final RectF getImageRect() {
        return this.imageRect;
    }

    public final void setImageRect(RectF imageRect) {
        this.imageRect = imageRect;
        // Redraws because every layer position depends on the rect.
        invalidate();
    }

    public final List<EditorLayer> getLayers() {
        return this.layers;
    }

    public final void setLayers(List<EditorLayer> layers) {
        this.layers = layers;
    }

    public final ResultCallback9 getOnSelect() {
        return this.onSelect;
    }

    public final void setOnSelect(ResultCallback9 onSelect) {
        this.onSelect = onSelect;
    }

    public final String getSelectedId() {
        return this.selectedId;
    }

    public final void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Redraws so the selection frame follows the new id.
        invalidate();
    }

    public final Action2 getOnChange() {
        return this.onChange;
    }

    public final void setOnChange(Action2 onChange) {
        this.onChange = onChange;
    }

    public final ResultCallback9 getOnDelete() {
        return this.deleteLayerAction;
    }

    public final void setOnDelete(ResultCallback9 onDelete) {
        this.deleteLayerAction = onDelete;
    }

    public final ResultCallback9 getOnEditText() {
        return this.onEditText;
    }

    public final void setOnEditText(ResultCallback9 onEditText) {
        this.onEditText = onEditText;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.imageRect.isEmpty()) {
            return;
        }
        // Draws in the comparator's order, so later entries paint over earlier ones; layerAt
        // relies on the same order.
        for (EditorLayer layer : (List<EditorLayer>) ListUtils.sortedWith((Iterable) this.layers, new Mapper(25))) {
            Context context = getContext();
            SubtitleBubbleRenderer.draw(canvas, context, layer, this.imageRect);
        }
        String id = this.selectedId;
        if (id != null) {
            Object found = null;
            Iterator iterator = ((Iterable) this.layers).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                if (Intrinsics.areEqual(((EditorLayer) next).layerId, id)) {
                    found = next;
                    break;
                }
            }
            EditorLayer layer = (EditorLayer) found;
            if (layer != null) {
                Context context2 = getContext();
                // Re-measure to draw a matching selection rect (scale-aware).
                SizeF size = SubtitleBubbleRenderer.measureBubble(context2, layer, this.imageRect);
                // Half extents are scaled and the centre comes from fractions; a 200×60 measure at
                // scale 1.5 gives halves of 150 and 45, and with imageRect left 40, width 1000 and
                // x 0.5 the centre x is 540.
                float halfW = (size.getWidth() * layer.transform.scale) / 2.0f;
                float halfH = (size.getHeight() * layer.transform.scale) / 2.0f;
                float cx = this.imageRect.left + (this.imageRect.width() * layer.transform.x);
                float cy = this.imageRect.top + (this.imageRect.height() * layer.transform.y);
                // The frame sits 8 px outside the layer, so the example above draws half extents
                // of 158 by 53.
                float rx = halfW + 8.0f;
                float ry = halfH + 8.0f;
                int save = canvas.save();
                canvas.translate(cx, cy);
                // Rotation is stored in radians but Canvas.rotate takes degrees; the frame and
                // handle are drawn in the rotated space around the layer centre.
                canvas.rotate((float) Math.toDegrees(layer.transform.rotation));
                canvas.drawRect(-rx, -ry, rx, ry, this.borderPaint);
                // The ✕ handle sits on the frame's top-left corner, and the text is moved 12 px
                // down so the glyph sits near the circle's centre.
                canvas.drawCircle(-rx, -ry, this.handleRadius, this.deleteCirclePaint);
                canvas.drawText("×", -rx, (-ry) + 12.0f, this.deleteTextPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    // Topmost layer whose padded, unrotated bounds contain the point, or null.
    public final EditorLayer layerAt(float x, float y) {
        // Walked from the last element back, that is, starting with the layer drawn on top.
        List ordered = ListUtils.sortedWith((Iterable) this.layers, new Mapper(25));
        ListIterator listIterator = ordered.listIterator(ordered.size());
        while (listIterator.hasPrevious()) {
            Object next = listIterator.previous();
            EditorLayer layer = (EditorLayer) next;
            Context context = getContext();
            SizeF size = SubtitleBubbleRenderer.measureBubble(context, layer, this.imageRect);
            // The hit area is 12 px wider on each side than the layer, so the same 200×60 at scale
            // 1.5 accepts half extents of 162 by 57 around its centre.
            float halfW = ((size.getWidth() * layer.transform.scale) / 2.0f) + 12.0f;
            float halfH = ((size.getHeight() * layer.transform.scale) / 2.0f) + 12.0f;
            float cx = this.imageRect.left + (this.imageRect.width() * layer.transform.x);
            float cy = this.imageRect.top + (this.imageRect.height() * layer.transform.y);
            if (x <= cx + halfW && cx - halfW <= x && y <= cy + halfH && cy - halfH <= y) {
                return (EditorLayer) next;
            }
        }
        return null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Masked action codes: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 5 POINTER_DOWN; all others go to
        // the superclass.
        switch (event.getActionMasked()) {
            case 0:
                this.downX = event.getX();
                this.downY = event.getY();
                this.hasMoved = false;
                this.isPinching = false;
                this.downSelectedId = this.selectedId;
                // With no selection, DOWN hit-tests, selects the hit and snapshots its transform;
                // a miss leaves touchedId null.
                if (this.selectedId == null) {
                    String obj2 = null;
                    EditorLayer layer = layerAt(event.getX(), event.getY());
                    if (layer != null) {
                        obj2 = layer.layerId;
                    }
                    this.touchedId = obj2;
                    if (layer != null) {
                        setSelectedId(layer.layerId);
                        this.startLayerX = layer.transform.x;
                        this.startLayerY = layer.transform.y;
                        this.startScale = layer.transform.scale;
                        this.startRotation = layer.transform.rotation;
                    }
                    // Returning true keeps the gesture's later events coming to this view, even
                    // after a miss.
                    return true;
                } else {
                    String id = this.selectedId;
                    Object found = null;
                    Iterator iterator = ((Iterable) this.layers).iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((EditorLayer) next).layerId, id)) {
                            found = next;
                            break;
                        }
                    }
                    EditorLayer sel = (EditorLayer) found;
                    if (sel != null) {
                        Context context = getContext();
                        SizeF size = SubtitleBubbleRenderer.measureBubble(context, sel, this.imageRect);
                        float halfW = ((size.getWidth() * sel.transform.scale) / 2.0f) + 8.0f;
                        float halfH = ((size.getHeight() * sel.transform.scale) / 2.0f) + 8.0f;
                        float cx = this.imageRect.left + (this.imageRect.width() * sel.transform.x);
                        float cy = this.imageRect.top + (this.imageRect.height() * sel.transform.y);
                        // The handle position rotates the corner offset (-halfW, -halfH) by the
                        // layer angle; with rotation 0 the handle is at cx - halfW, cy - halfH,
                        // and a touch within 42 px of it deletes the layer.
                        float rad = sel.transform.rotation;
                        double d = rad;
                        // Rotated position of the ✕ handle at the selection's top-left corner.
                        float deleteCx = cx + (((float) Math.cos(d)) * (-halfW)) - (((float) Math.sin(d)) * (-halfH));
                        float deleteCy = cy + (((float) Math.sin(d)) * (-halfW)) + (((float) Math.cos(d)) * (-halfH));
                        if (Math.hypot(event.getX() - deleteCx, event.getY() - deleteCy) < this.handleRadius + 12.0f) {
                            String id2 = this.selectedId;
                            // The delete goes to the callback, then the selection is cleared
                            // locally and reported; hasMoved keeps the matching UP from acting as
                            // a tap.
                            this.deleteLayerAction.invoke(id2);
                            setSelectedId(null);
                            this.onSelect.invoke(null);
                            this.hasMoved = true;
                            return true;
                        }
                    }
                    String obj;
                    // Outside the handle, DOWN hit-tests again; on a miss the old selection stays
                    // until UP clears it, and touchedId is null, so dragging does nothing.
                    EditorLayer layer2 = layerAt(event.getX(), event.getY());
                    if (layer2 != null) {
                        obj = layer2.layerId;
                    } else {
                        obj = null;
                    }
                    this.touchedId = obj;
                    if (layer2 != null) {
                        setSelectedId(layer2.layerId);
                        this.startLayerX = layer2.transform.x;
                        this.startLayerY = layer2.transform.y;
                        this.startScale = layer2.transform.scale;
                        this.startRotation = layer2.transform.rotation;
                        return true;
                    }
                }
                return true;
            case 1:
            case 3:
                // Without movement past the slop, UP counts as a tap; CANCEL never does.
                if (!this.hasMoved && event.getActionMasked() == 1) {
                    EditorLayer layer3 = layerAt(event.getX(), event.getY());
                    if (layer3 == null) {
                        setSelectedId(null);
                        this.onSelect.invoke(null);
                    } else {
                        String id3 = layer3.layerId;
                        // Compares against the selection as it was before DOWN changed it.
                        boolean wasSelected = Intrinsics.areEqual(this.downSelectedId, id3);
                        setSelectedId(id3);
                        this.onSelect.invoke(id3);
                        // Editing opens only on a second tap: with B selected, a tap on text layer
                        // A selects A, and the next tap on A finds A in downSelectedId and calls
                        // onEditText.
                        if (wasSelected && layer3.kind == OverlayType.TEXT) {
                            this.onEditText.invoke(layer3);
                        }
                    }
                }
                // UP and CANCEL end the gesture, and isPinching is reset only here, so after one
                // finger of a pinch lifts, single-finger moves change nothing until the next DOWN.
                this.touchedId = null;
                this.isPinching = false;
                return true;
            case 2:
                EditorLayer layer4 = null;
                Iterator iterator2 = ((Iterable) this.layers).iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    Object next2 = iterator2.next();
                    EditorLayer candidate = (EditorLayer) next2;
                    if (Intrinsics.areEqual(candidate.layerId, this.touchedId)) {
                        layer4 = candidate;
                        break;
                    }
                }
                EditorLayer layer5 = layer4;
                if (layer5 == null) {
                    return true;
                }
                LayerTransform transform = layer5.transform;
                // Scale is the span ratio times the starting scale, clamped to 0.15–8; a start
                // span of 200, a span of 300 and a start scale of 1.2 give 1.8. Spans of 1 px or
                // less leave scale unchanged.
                if (this.isPinching && event.getPointerCount() >= 2) {
                    float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    if (span > 1.0f) {
                        transform.scale = MathUtils2.clamp(span / this.startSpan * this.startScale, 0.15f, 8.0f);
                    }
                    // Rotation adds the change in the angle from the first finger to the second,
                    // in radians, to the starting rotation.
                    transform.rotation = (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)) - this.startAngle + this.startRotation;
                    this.onChange.invoke();
                    invalidate();
                    return true;
                }
                if (!this.isPinching) {
                    float dx = event.getX() - this.downX;
                    float dy = event.getY() - this.downY;
                    // Movement counts only after the pointer passes 8 px from DOWN, so small
                    // jitters still end as taps.
                    if (Math.hypot(dx, dy) > 8.0d) {
                        this.hasMoved = true;
                    }
                    if (this.hasMoved && this.imageRect.width() > 0.0f) {
                        // Position is the start fraction plus the pixel offset divided by the rect
                        // size, clamped to the image; width 1000, dx 250 and start x 0.3 give
                        // 0.55. The width check above avoids dividing by zero.
                        transform.x = MathUtils2.clamp(dx / this.imageRect.width() + this.startLayerX, 0.0f, 1.0f);
                        transform.y = MathUtils2.clamp(dy / this.imageRect.height() + this.startLayerY, 0.0f, 1.0f);
                        this.onChange.invoke();
                        invalidate();
                        return true;
                    }
                }
                return true;
            case 4:
            default:
                return super.onTouchEvent(event);
            case 5:
                String id4 = this.touchedId;
                Object found2 = null;
                Iterator iterator3 = ((Iterable) this.layers).iterator();
                while (true) {
                    if (!iterator3.hasNext()) {
                        break;
                    }
                    Object next3 = iterator3.next();
                    if (Intrinsics.areEqual(((EditorLayer) next3).layerId, id4)) {
                        found2 = next3;
                        break;
                    }
                }
                EditorLayer layer6 = (EditorLayer) found2;
                // A second finger starts a pinch only on the layer touched at DOWN; the baselines
                // come from its current transform and the two finger positions.
                if (layer6 == null || event.getPointerCount() < 2) {
                    return true;
                }
                this.isPinching = true;
                // hasMoved is set so the eventual UP is not taken as a tap.
                this.hasMoved = true;
                this.startScale = layer6.transform.scale;
                this.startRotation = layer6.transform.rotation;
                this.startSpan = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                this.startAngle = (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
                return true;
        }
    }
}
