/*
 * Draws a horizontal timeline over a source of sourceDurationUs microseconds and turns touches
 * into edits of its trim range, selection, playhead, gain keys and visible window. Every position
 * is stored in source microseconds; xToUs and usToX map between time and pixels through the
 * visible window, which starts at scrollUs and is span = duration / zoom long, onto the track
 * between two handle-width margins. onTouchEvent picks a DragMode on ACTION_DOWN, updates state on
 * each move and reports through the callback fields, and onDraw paints whatever state is current.
 * The view writes inUs, outUs, selection and playheadUs itself, but envelope keys change only when
 * the owner answers onEnvAdd or onEnvMove by calling setEnvKeys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Trim timeline: drag the handles to set IN/OUT, drag near the top edge or the playhead to scrub,
 * drag the body to make a selection, pinch to zoom. In envelope mode, touches add and move gain keys.
 * Regions outside the trim range are drawn with dimmed colors.
 */
public final class TrimTimelineView extends View {
    /**
     * Start of the trim range in source microseconds; touch drags keep it at least 100 ms before
     * outUs, but setInUs stores any value as given.
     */
    public long inUs;
    /**
     * Selected range as a (startUs, endUs) pair of boxed longs, or null when nothing is selected;
     * every touch path that builds a pair keeps it inside inUs..outUs.
     */
    public Pair2 selection;
    /**
     * Called with (timeUs, phase): phase 0 when a scrub starts, 1 on each move, 2 when it ends or
     * a second finger interrupts it. Scrubbing can only start while this is non-null.
     */
    public Function2 onScrub;
    /**
     * Receives (inUs, outUs) on every move of a trim handle, so the owner can preview while
     * dragging.
     */
    public Function2 onTrimLive;
    /**
     * Receives (inUs, outUs) once per handle drag, on release, cancel, or when a second finger
     * lands.
     */
    public Function2 onTrimCommit;
    /**
     * Receives the selection pair when a selection drag ends, or null when a tap clears the
     * selection.
     */
    public ResultCallback9 onSelection;
    /**
     * Receives the clamped time under the finger when a select-mode touch ends without moving.
     */
    public ResultCallback9 onSeek;
    /**
     * Receives the new zoom factor after centerOn or zoomAround changes it.
     */
    public ResultCallback9 onZoom;
    /**
     * First visible source microsecond; clampScroll keeps it within 0..(sourceDurationUs - span).
     */
    public long scrollUs;
    /**
     * Receives getScrollFraction() after pans and zooms; setScrollFraction changes the window
     * without calling it.
     */
    public ResultCallback9 onScroll;
    /**
     * X of the last ACTION_DOWN; moving farther than 6 dp from it (4 dp in envelope mode) sets
     * dragMoved and turns a tap into a drag.
     */
    public float touchDownX;
    /**
     * Time under the finger at touch down; a free selection drag spans from this time to the
     * current finger time.
     */
    public long selectionAnchorUs;
    public boolean dragMoved;
    /**
     * Distance from the selection start to the grab point, so a moved selection keeps the same
     * spot under the finger.
     */
    public long grabOffsetUs;
    public WaveData wave;
    /**
     * Maps a source time to a gain; drawing clamps the result to 0..1.5 and scales that range to
     * the track height. Also passed through to the waveform renderer.
     */
    public ResultCallback9 gainAt;
    public boolean showEnvelope;
    public boolean envelopeMode;
    public Function2 onEnvAdd;
    public EnvKeyMoveCallback onEnvMove;
    public ResultCallback9 onEnvRemove;
    /**
     * Amplitudes used when wave is null or has no amplitudes of its own; when this array is empty
     * too, the waveform, envelope line and keys are all skipped.
     */
    public float[] envelope = new float[0];
    /**
     * Envelope keys as (timeUs, gain) pairs. Key drags bound each key by the previous and next
     * list entries, so the list is expected in time order.
     */
    public List envKeys;
    /**
     * Index into envKeys of the key under the finger, or -1 for none; set on touch down in
     * envelope mode and reset to -1 on release.
     */
    public int dragKeyIndex;
    public final Paint keyFillPaint;
    public final Paint keyStrokePaint;
    public final TimelineRunnable keyHoldRunnable;
    public final Paint envelopePaint;
    public final WaveformColors inRangeColors;
    public final WaveformColors outRangeColors;
    /**
     * Kept at 1 or more by setSourceDurationUs, so getSpanUs, getScrollFraction and the zoom bar
     * never divide by zero.
     */
    public long sourceDurationUs;
    public long outUs;
    /**
     * Negative or beyond the duration means hidden: the playhead is drawn, used as a zoom anchor
     * and hit-tested for scrubbing only within 0..sourceDurationUs.
     */
    public long playheadUs;
    /**
     * Silent stretches as (startUs, endUs) pairs, painted as shaded bars over the timeline.
     */
    public List silences;
    /**
     * Zoom factor, where 1 shows the whole source; zoomAround clamps it to 1..64.
     */
    public float zoom;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Midpoint x of the previous two-finger event, or NaN when there is none, so the first event
     * of a pinch does not pan.
     */
    public float lastPinchX;
    public final float density;
    public final Paint trackPaint;
    public final Paint zoomBarPaint;
    public final Paint handlePaint;
    public final Paint selectionFillPaint;
    public final Paint selectionEdgePaint;
    public final Paint selectionKnobPaint;
    public final Paint silencePaint;
    public final Paint playheadPaint;
    public final Paint labelPaint;
    public final Paint playheadMarkerPaint;
    /**
     * Gesture in progress, chosen on ACTION_DOWN; NONE between gestures and after a second finger
     * lands.
     */
    public DragMode dragMode;
    public final TimelineRunnable selectionHoldRunnable;

    public TrimTimelineView(Context context) {
        super(context);
        // Start with no keys and no dragged key, so touch code that indexes envKeys finds nothing
        // until setEnvKeys is called.
        envKeys = EmptyList.INSTANCE;
        dragKeyIndex = -1;
        keyFillPaint = HashUtils.newPaint(1, -15797);
        Paint keyStroke = HashUtils.newPaint(1, -1);
        Paint.Style style = Paint.Style.STROKE;
        keyStroke.setStyle(style);
        keyStroke.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5F);
        keyStrokePaint = keyStroke;
        keyHoldRunnable = new TimelineRunnable(this, 0);
        Paint envelopeLine = new Paint(1);
        envelopeLine.setColor(-15797);
        envelopeLine.setStyle(style);
        envelopeLine.setStrokeWidth(getResources().getDisplayMetrics().density * 1.6F);
        envelopePaint = envelopeLine;
        inRangeColors = new WaveformColors(-13710223, -14774449, -6490688, 1429130353);
        outRangeColors = new WaveformColors(1442840575, 872415231, 2013265919, 587202559);
        // Duration and outUs start at 1 µs so the span is positive before real values arrive;
        // playheadUs -1 keeps the playhead hidden.
        sourceDurationUs = 1L;
        outUs = 1L;
        playheadUs = -1L;
        silences = EmptyList.INSTANCE;
        zoom = 1.0F;
        // The detector only receives events from the multi-pointer branch of onTouchEvent.
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, 0));
        // NaN marks that no two-finger midpoint has been recorded yet.
        lastPinchX = Float.NaN;
        density = getResources().getDisplayMetrics().density;
        Paint track = new Paint();
        track.setColor(-15395557);
        trackPaint = track;
        new Paint(1).setColor(1442840575);
        new Paint(1).setColor(-13710223);
        Paint zoomBar = new Paint();
        zoomBar.setColor(-2013265920);
        zoomBarPaint = zoomBar;
        handlePaint = HashUtils.newPaint(1, -53871);
        Paint selectionFill = new Paint();
        selectionFill.setColor(1157612107);
        selectionFillPaint = selectionFill;
        Paint selectionEdge = HashUtils.newPaint(1, -15797);
        float strokeWidth = 2.0F * density;
        selectionEdge.setStrokeWidth(strokeWidth);
        selectionEdgePaint = selectionEdge;
        selectionKnobPaint = HashUtils.newPaint(1, -15797);
        Paint silence = new Paint();
        silence.setColor(1728002864);
        silencePaint = silence;
        Paint playhead = new Paint(1);
        playhead.setColor(-1);
        playhead.setStrokeWidth(strokeWidth);
        playheadPaint = playhead;
        Paint label = HashUtils.newPaint(1, -855638017);
        label.setTextSize(10.0F * density);
        label.setTypeface(FontDefaults.medium);
        labelPaint = label;
        playheadMarkerPaint = HashUtils.newPaint(1, -1);
        dragMode = DragMode.NONE;
        selectionHoldRunnable = new TimelineRunnable(this, 1);
    }

    /** Formats a source-µs time as m:ss.cs. */
    public static String formatTime(long us) {
        return String.format("%d:%05.2f",
                Arrays.copyOf(new Object[]{Long.valueOf(us / 60000000L), Double.valueOf(us % 60000000L / 1E06)}, 2));
    }

    private final float getHandleW() {
        return 14.0F * density;
    }

    private final long getSpanUs() {
        // Length of the visible window. A 60 s source at zoom 4 shows 15 s; the floor of 1 µs
        // keeps later divisions by the span defined.
        long span = (long) (sourceDurationUs / zoom);
        if (span < 1L) {
            return 1L;
        }
        return span;
    }

    public final void clampScroll() {
        long scroll = scrollUs;
        // Largest start that still fits a full window. For 60 s at a 15 s span this is 45 s; at
        // zoom 1 it is 0, so scrolling is pinned to the start.
        long maxScroll = sourceDurationUs - getSpanUs();
        scrollUs = MathUtils2.coerceLong(scroll, 0L, maxScroll >= 0L ? maxScroll : 0L);
    }

    public final RectF trackRect() {
        float dp;
        // Track area between the handle margins, 16 dp from the top where the time labels sit and
        // 8 dp from the bottom. onDraw builds the same rectangle for the waveform, so keys drawn
        // and hit-tested against this line up with it.
        return new RectF(getHandleW(), 16.0F * (dp = density), getWidth() - getHandleW(), getHeight() - 8.0F * dp);
    }

    /** Centres the view on a time; when asked to zoom in and not zoomed yet, zooms to 4x first. */
    public final void centerOn(long us, boolean zoomIn) {
        // A time can only be centred when zoomed in; if zoom stays at 1, nothing scrolls and no
        // callback fires.
        if (zoomIn && zoom <= 1.0F) {
            zoom = 4.0F;
        }
        if (!(zoom <= 1.0F)) {
            // Puts us in the middle of the window. At a 15 s span, centring on 30 s sets scrollUs
            // to 22.5 s, which clampScroll may pull back near either end.
            scrollUs = us - getSpanUs() / 2L;
            clampScroll();
            invalidate();
            ResultCallback9 zoomCallback = onZoom;
            if (zoomCallback != null) {
                zoomCallback.invoke(zoom);
            }
            ResultCallback9 scrollCallback = onScroll;
            if (scrollCallback != null) {
                scrollCallback.invoke(getScrollFraction());
            }
        }
    }

    /** Pans a fraction of the visible window: +1 = right by one window, -1 = left. */
    public final void scrollBy(float fraction) {
        // The fraction is taken of the current span. At a 15 s span, scrollBy(0.5) moves 7.5 s
        // later before clamping.
        scrollUs += (long) (getSpanUs() * fraction);
        clampScroll();
        invalidate();
        ResultCallback9 scrollCallback = onScroll;
        if (scrollCallback != null) {
            scrollCallback.invoke(getScrollFraction());
        }
    }

    /** Scroll position 0..1 through the timeline (0 = start, 1 = end). */
    public final void setScrollFraction(float fraction) {
        long maxScroll = sourceDurationUs - getSpanUs();
        // Maps 0..1 onto 0..maxScroll. With a 45 s maximum, 0.5 gives 22.5 s; at zoom 1 the range
        // is 0 and every fraction gives 0.
        float range = maxScroll < 0L ? 0L : maxScroll;
        scrollUs = (long) (MathUtils2.coerceFloat(fraction, 0.0F, 1.0F) * range);
        clampScroll();
        invalidate();
    }

    public final void zoomAround(float newZoom, long anchorUs, float anchorX) {
        // Clamp to 1..64; a request that leaves zoom unchanged, including one past a limit already
        // reached, returns early with no redraw or callbacks.
        float clamped = MathUtils2.coerceFloat(newZoom, 1.0F, 64.0F);
        if (clamped == zoom) {
            return;
        }
        zoom = clamped;
        float offset = anchorX - getHandleW();
        float trackWidth = getWidth() - 2.0F * getHandleW();
        // Fraction of the track at anchorX, with the width floored at 1 px. With handleW 28 px and
        // a 1056 px view the track is 1000 px, so anchorX 528 gives (528 - 28) / 1000 = 0.5.
        float anchorFraction = MathUtils2.coerceFloat(offset / (trackWidth < 1.0F ? 1.0F : trackWidth), 0.0F, 1.0F);
        // Keeps anchorUs under anchorX after the span changes. At zoom 4 on 60 s the span is 15 s,
        // so anchor 30 s at fraction 0.5 gives scrollUs 22.5 s.
        scrollUs = anchorUs - (long) (getSpanUs() * anchorFraction);
        clampScroll();
        invalidate();
        ResultCallback9 zoomCallback = onZoom;
        if (zoomCallback != null) {
            zoomCallback.invoke(zoom);
        }
        ResultCallback9 scrollCallback = onScroll;
        if (scrollCallback != null) {
            scrollCallback.invoke(getScrollFraction());
        }
    }

    public final List<Pair2> getEnvKeys() {
        return envKeys;
    }

    public final float[] getEnvelope() {
        return envelope;
    }

    public final boolean getEnvelopeMode() {
        return envelopeMode;
    }

    public final ResultCallback9 getGainAt() {
        return gainAt;
    }

    public final long getInUs() {
        return inUs;
    }

    public final Function2 getOnEnvAdd() {
        return onEnvAdd;
    }

    public final EnvKeyMoveCallback getOnEnvMove() {
        return onEnvMove;
    }

    public final ResultCallback9 getOnEnvRemove() {
        return onEnvRemove;
    }

    public final ResultCallback9 getOnScroll() {
        return onScroll;
    }

    public final Function2 getOnScrub() {
        return onScrub;
    }

    public final ResultCallback9 getOnSeek() {
        return onSeek;
    }

    public final ResultCallback9 getOnSelection() {
        return onSelection;
    }

    public final Function2 getOnTrimCommit() {
        return onTrimCommit;
    }

    public final Function2 getOnTrimLive() {
        return onTrimLive;
    }

    public final ResultCallback9 getOnZoom() {
        return onZoom;
    }

    public final long getOutUs() {
        return outUs;
    }

    /** Playhead marker in source-µs; drawn only while it lies within 0..sourceDurationUs. */
    public final long getPlayheadUs() {
        return playheadUs;
    }

    public final float getScrollFraction() {
        long maxScroll = sourceDurationUs - getSpanUs();
        // When the whole source fits, there is nothing to scroll and the fraction is 0.
        if (maxScroll <= 0L) {
            return 0.0F;
        }
        // Position of the window start within its range; scrollUs 22.5 s of a 45 s maximum gives
        // 0.5.
        return (float) scrollUs / maxScroll;
    }

    public final boolean getScrubbing() {
        return dragMode == DragMode.SCRUB;
    }

    public final Pair2 getSelection() {
        return selection;
    }

    public final boolean getShowEnvelope() {
        return showEnvelope;
    }

    public final List<Pair2> getSilences() {
        return silences;
    }

    public final long getSourceDurationUs() {
        return sourceDurationUs;
    }

    public final WaveData getWave() {
        return wave;
    }

    public final float getZoom() {
        return zoom;
    }

    public final long xToUs(float x) {
        float scroll = scrollUs;
        // x is clamped to the track before conversion, so touches on the handle margins read as
        // the window edges. At the track middle with scroll 22.5 s and span 15 s this gives 30 s;
        // the result is also clamped to 0..sourceDurationUs.
        return MathUtils2.coerceLong((long) (MathUtils2.coerceFloat((x - getHandleW()) / (getWidth() - 2.0F * getHandleW()), 0.0F, 1.0F) * getSpanUs()
                + scroll), 0L, sourceDurationUs);
    }

    public final float usToX(long us) {
        float handleW = getHandleW();
        float trackWidth = getWidth() - 2.0F * getHandleW();
        // Inverse of xToUs but without clamping, so times outside the window map to x outside the
        // track; callers clamp where they need to.
        return (float) (us - scrollUs) / getSpanUs() * trackWidth + handleW;
    }

    /** Zooms by a factor around the selection centre, else the playhead, else the in/out centre. */
    public final void zoomBy(float factor) {
        Pair2 current = selection;
        long anchorUs;
        if (current != null) {
            long startUs = ((Number) current.first).longValue();
            anchorUs = (((Number) current.second).longValue() + startUs) / 2L;
        } else {
            long playhead = playheadUs;
            Long visiblePlayhead = playhead;
            // The playhead only counts as an anchor when it is within 0..sourceDurationUs, the
            // same test that decides whether it is drawn.
            if (0L > playhead || playhead > sourceDurationUs) {
                visiblePlayhead = null;
            }
            if (visiblePlayhead != null) {
                anchorUs = visiblePlayhead;
            } else {
                anchorUs = (inUs + outUs) / 2L;
            }
        }
        // The anchor's x is clamped to the track, so zooming around an off-screen anchor places it
        // at the nearer track edge afterwards.
        zoomAround(zoom * factor, anchorUs, MathUtils2.coerceFloat(usToX(anchorUs), getHandleW(), getWidth() - getHandleW()));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Paints back to front: rounded background, dimmed waveform, bright trimmed range, gain
        // line and keys, then inside a save/restore pair the silences, selection, handles,
        // playhead and labels, and finally the zoom bar.
        float height = getHeight();
        RectF bounds = new RectF(0.0F, 0.0F, getWidth(), height);
        float dp = density;
        float corner = 10.0F * dp;
        canvas.drawRoundRect(bounds, corner, corner, trackPaint);
        float handleW = getHandleW();
        float right = getWidth() - getHandleW();
        WaveData wave = this.wave;
        float[] amplitudes;
        // Amplitudes come from wave when it has them, otherwise from the envelope field.
        if (wave == null || (amplitudes = wave.amplitudes) == null) {
            amplitudes = envelope;
        }
        // With no amplitudes at all, the waveform, gain line and keys are all skipped; the
        // remaining overlays are still drawn.
        if (amplitudes.length != 0) {
            float[] peaks;
            if (wave == null || (peaks = wave.peaks) == null) {
                peaks = new float[0];
            }
            long waveDurationUs;
            if (wave != null) {
                // The wave's own duration is used only when positive; otherwise the waveform is
                // laid out against sourceDurationUs.
                long durationUs = wave.durationUs;
                Long positiveDuration = durationUs;
                if (durationUs <= 0L) {
                    positiveDuration = null;
                }
                if (positiveDuration != null) {
                    waveDurationUs = positiveDuration;
                } else {
                    waveDurationUs = sourceDurationUs;
                }
            } else {
                waveDurationUs = sourceDurationUs;
            }
            RectF waveRect = new RectF(handleW, 16.0F * dp, right, height - 8.0F * dp);
            Paint wavePaint = WaveformRenderer.paint;
            // The renderer receives the same visible window as usToX, so samples line up with
            // handles and keys.
            long visibleStartUs = scrollUs;
            long visibleEndUs = visibleStartUs + getSpanUs();
            ResultCallback9 gain = this.gainAt;
            // Whole visible waveform in the dimmed colors first.
            WaveformRenderer.draw(canvas, amplitudes, peaks, waveDurationUs, visibleStartUs, visibleEndUs, waveRect, outRangeColors, 0.0F, gain, 768);
            // Trim points are clamped to the track, so an in or out point scrolled out of view
            // still bounds the bright region at the track edge.
            float inClipX = MathUtils2.coerceFloat(usToX(inUs), handleW, right);
            float outClipX = MathUtils2.coerceFloat(usToX(outUs), handleW, right);
            // If both trim points fall on the same side outside the window, the clamped xs
            // coincide and the bright pass is skipped.
            if (outClipX > inClipX) {
                // Redraw the trimmed range in full colors.
                canvas.save();
                canvas.clipRect(inClipX, 0.0F, outClipX, height);
                long rangeStartUs = scrollUs;
                long rangeEndUs = getSpanUs() + rangeStartUs;
                ResultCallback9 rangeGain = this.gainAt;
                // Same call as the dimmed pass except for the colors; the clip limits it to the
                // trimmed range.
                WaveformRenderer.draw(canvas, amplitudes, peaks, waveDurationUs, rangeStartUs, rangeEndUs, waveRect, inRangeColors, 0.0F, rangeGain, 768);
                canvas.restore();
            }
            ResultCallback9 gainCurve = this.gainAt;
            if (showEnvelope && gainCurve != null) {
                Path path = new Path();
                boolean firstPoint = true;
                // The gain function is sampled every 2 dp across the track and joined into one
                // polyline.
                for (float x = handleW; x <= right; x += 2.0F * dp) {
                    float bottom = waveRect.bottom;
                    // Gain 0..1.5 maps to track bottom..top. Gain 0.75 gives level 0.5, halfway
                    // up; gain 1.0 sits two thirds of the way up.
                    float level = MathUtils2.coerceFloat(((Number) gainCurve.invoke(xToUs(x))).floatValue(), 0.0F, 1.5F) / 1.5F;
                    float y = bottom - waveRect.height() * level;
                    if (firstPoint) {
                        path.moveTo(x, y);
                        firstPoint = false;
                    } else {
                        path.lineTo(x, y);
                    }
                }
                canvas.drawPath(path, envelopePaint);
            }
            if (envelopeMode || !((Collection) envKeys).isEmpty()) {
                // Keys are larger in envelope mode, where they can be touched, and get an extra
                // outline there.
                float radius = (envelopeMode ? 6.5F : 3.5F) * dp;
                for (Pair2 key : (List<Pair2>) envKeys) {
                    long keyUs = ((Number) key.first).longValue();
                    float keyGain = ((Number) key.second).floatValue();
                    long scroll = scrollUs;
                    // Only keys inside the visible window are drawn; keys outside it are skipped
                    // rather than clamped.
                    if (keyUs <= getSpanUs() + scroll && scroll <= keyUs) {
                        float keyX = usToX(keyUs);
                        RectF track = trackRect();
                        float bottom = track.bottom;
                        float level = MathUtils2.coerceFloat(keyGain, 0.0F, 1.5F) / 1.5F;
                        float keyY = bottom - track.height() * level;
                        canvas.drawCircle(keyX, keyY, radius, keyFillPaint);
                        if (envelopeMode) {
                            canvas.drawCircle(keyX, keyY, radius, keyStrokePaint);
                        }
                    }
                }
            }
        }
        canvas.save();
        canvas.clipRect(0.0F, 0.0F, getWidth(), height);
        for (Pair2 silence : (List<Pair2>) silences) {
            long silenceStartUs = ((Number) silence.first).longValue();
            long silenceEndUs = ((Number) silence.second).longValue();
            float silenceX = usToX(silenceStartUs);
            float inset = 4.0F * dp;
            // Silences are not culled; each bar spans its mapped xs and is inset 4 dp from the top
            // and bottom.
            canvas.drawRect(silenceX, inset, usToX(silenceEndUs), height - inset, this.silencePaint);
        }
        Pair2 selection = this.selection;
        Paint edgePaint = selectionEdgePaint;
        if (selection != null) {
            long selStartUs = ((Number) selection.first).longValue();
            long selEndUs = ((Number) selection.second).longValue();
            float selStartX = usToX(selStartUs);
            float selEndX = usToX(selEndUs);
            Paint fillPaint = selectionFillPaint;
            canvas.drawRect(selStartX, 0.0F, selEndX, height, fillPaint);
            canvas.drawLine(usToX(selStartUs), 0.0F, usToX(selStartUs), height, edgePaint);
            canvas.drawLine(usToX(selEndUs), 0.0F, usToX(selEndUs), height, edgePaint);
            // A rounded knob 8 dp wide and 22 dp tall is centred vertically on each selection
            // edge.
            float[] edges = {usToX(selStartUs), usToX(selEndUs)};
            for (int k = 0; k < 2; k++) {
                float edgeX = edges[k];
                float knobHalfW;
                float midY;
                float knobHalfH;
                canvas.drawRoundRect(new RectF(edgeX - (knobHalfW = 4.0F * dp), (midY = height / 2.0F) - (knobHalfH = 11.0F * dp), edgeX + knobHalfW,
                        knobHalfH + midY), knobHalfW, knobHalfW, selectionKnobPaint);
            }
            // While the whole selection is being moved, the fill is painted a second time over the
            // same rectangle.
            if (dragMode == DragMode.MOVE_SEL) {
                canvas.drawRect(usToX(selStartUs), 0.0F, usToX(selEndUs), height, fillPaint);
            }
        }
        float edgeInset = 2.0F * dp;
        float handleBottom = height - edgeInset;
        // The IN handle extends left of the in point and the OUT handle right of the out point, so
        // both sit outside the trimmed range; at zoom 1 the handle-width margins leave room for
        // them.
        RectF inHandle = new RectF(usToX(inUs) - getHandleW(), edgeInset, usToX(inUs), handleBottom);
        float handleCorner = 6.0F * dp;
        Paint handle = handlePaint;
        canvas.drawRoundRect(inHandle, handleCorner, handleCorner, handle);
        canvas.drawRoundRect(new RectF(usToX(outUs), edgeInset, usToX(outUs) + getHandleW(), handleBottom), handleCorner, handleCorner, handle);
        long duration = sourceDurationUs;
        long playhead = playheadUs;
        // Visible playheads get a full-height line and a downward triangle 14 dp wide and 9 dp
        // tall at the top edge.
        if (0L <= playhead && playhead <= duration) {
            float playX = usToX(playhead);
            canvas.drawLine(playX, 0.0F, playX, height, this.playheadPaint);
            Path marker = new Path();
            float markerHalfW = 7.0F * dp;
            marker.moveTo(playX - markerHalfW, 0.0F);
            marker.lineTo(markerHalfW + playX, 0.0F);
            marker.lineTo(playX, 9.0F * dp);
            marker.close();
            canvas.drawPath(marker, playheadMarkerPaint);
        }
        String inLabel = formatTime(inUs);
        float inX = usToX(inUs);
        float pad = 4.0F * dp;
        float baseline = 12.0F * dp;
        Paint label = this.labelPaint;
        // The in label starts 4 dp right of the in point; the out label is right-aligned 4 dp left
        // of the out point, so both read inside the range.
        canvas.drawText(inLabel, inX + pad, baseline, label);
        String outLabel = formatTime(outUs);
        canvas.drawText(outLabel, usToX(outUs) - label.measureText(outLabel) - pad, baseline, label);
        canvas.restore();
        // The zoom bar appears only when zoomed in. Its thumb maps the window onto the bar: scroll
        // 22.5 s and span 15 s on 60 s covers 37.5% to 62.5% of the bar width.
        if (zoom > 1.0F) {
            // Zoom bar along the bottom with a thumb for the visible window.
            float barTop = height - pad;
            float barBottom = height - 1.0F * dp;
            canvas.drawRoundRect(new RectF(handleW, barTop, right, barBottom), edgeInset, edgeInset, zoomBarPaint);
            float barWidth = right - handleW;
            long scroll = scrollUs;
            float thumbStart = (float) scroll / sourceDurationUs * barWidth + handleW;
            float thumbEnd = (float) (scroll + getSpanUs()) / sourceDurationUs * barWidth + handleW;
            canvas.drawRoundRect(new RectF(thumbStart, barTop, thumbEnd, barBottom), edgeInset, edgeInset, edgePaint);
            // Zoom readout such as "×4.0", drawn near the bottom-right corner.
            canvas.drawText("\u00d7".concat(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(zoom)}, 1))),
                    right - 34.0F * dp, height - 8.0F * dp, label);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Two or more pointers always take the pinch branch; a single pointer runs the DOWN / MOVE
        // / UP-CANCEL handling keyed on dragMode.
        int pointerCount = event.getPointerCount();
        DragMode none = DragMode.NONE;
        DragMode downMode = DragMode.SELECT;
        float nan = Float.NaN;
        Object nearest = null;
        TimelineRunnable selectionHold = this.selectionHoldRunnable;
        // A second finger ends any one-finger gesture first: the pending selection hold is
        // cancelled, a scrub is closed with phase 2, and a trim drag is committed before dragMode
        // becomes NONE.
        if (pointerCount >= 2) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            removeCallbacks(selectionHold);
            // A free selection drag that had already moved is discarded, not kept half-built.
            if (dragMode == downMode && dragMoved) {
                setSelection(null);
            }
            if (dragMode == DragMode.SCRUB) {
                Function2 scrubCallback = onScrub;
                if (scrubCallback != null) {
                    scrubCallback.invoke(playheadUs, 2);
                }
            } else if (dragMode == DragMode.IN || dragMode == DragMode.OUT) {
                Function2 trimCommit = onTrimCommit;
                if (trimCommit != null) {
                    trimCommit.invoke(inUs, outUs);
                }
            }
            dragMode = none;
            ScaleGestureDetector detector = scaleDetector;
            detector.onTouchEvent(event);
            float firstX = event.getX(0);
            float midX = (event.getX(1) + firstX) / 2.0F;
            // Pan only when a previous midpoint exists and no scale is running. A 100 px midpoint
            // shift on a 1000 px track at a 15 s span moves scrollUs 1.5 s earlier, so the content
            // follows the fingers.
            if (!Float.isNaN(lastPinchX) && !detector.isInProgress()) {
                // Two-finger pan while not scaling.
                scrollUs -= (long) ((midX - lastPinchX) / (getWidth() - 2.0F * getHandleW()) * getSpanUs());
                clampScroll();
                invalidate();
                ResultCallback9 scrollCallback = onScroll;
                if (scrollCallback != null) {
                    scrollCallback.invoke(getScrollFraction());
                }
            }
            // On ACTION_POINTER_UP (6) the midpoint is forgotten, so the next two-finger event
            // starts fresh instead of jumping.
            lastPinchX = event.getActionMasked() != 6 ? midX : nan;
            return true;
        }
        // A single pointer always clears the pinch midpoint.
        lastPinchX = Float.NaN;
        int actionMasked = event.getActionMasked();
        DragMode scrub = DragMode.SCRUB;
        int keyIndex = -1;
        TimelineRunnable keyHold = this.keyHoldRunnable;
        float dp = density;
        // ACTION_DOWN (0): decide what this touch drags.
        if (actionMasked == 0) {
            ViewParent parent = getParent();
            if (parent != null) {
                // The parent is asked not to intercept for the rest of the gesture; UP and CANCEL
                // release that request again.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            this.touchDownX = event.getX();
            dragMoved = false;
            boolean onHandle;
            // Hit zone around each trim point is 1.4 handle widths; at density 2, handleW is 28
            // px, so the zone is 39.2 px either side.
            if (!(Math.abs(event.getX() - usToX(inUs)) <= getHandleW() * 1.4F)
                    && !(Math.abs(event.getX() - usToX(outUs)) <= getHandleW() * 1.4F)) {
                onHandle = false;
            } else {
                onHandle = true;
            }
            scrubCheck: {
                // Touches in the top 18 dp always scrub, even over a handle. Below that, a touch
                // scrubs only if it is off the handles and within 18 dp of a visible playhead.
                if (onScrub != null) {
                    float y = event.getY();
                    float scrubZone = 18.0F * dp;
                    // Touches in the top strip, or near a visible playhead, start scrubbing.
                    if (!(y < scrubZone)) {
                        if (onHandle) {
                            break scrubCheck;
                        }
                        long duration = sourceDurationUs;
                        long playhead = playheadUs;
                        if (0L > playhead || playhead > duration || !(Math.abs(event.getX() - usToX(playheadUs)) <= scrubZone)) {
                            break scrubCheck;
                        }
                    }
                    dragMode = scrub;
                    // Scrub times are clamped to inUs..outUs, so the playhead stays inside the
                    // trimmed range even when the finger leaves it.
                    long us = MathUtils2.coerceLong(xToUs(event.getX()), inUs, outUs);
                    setPlayheadUs(us);
                    Function2 scrubCallback = onScrub;
                    if (scrubCallback != null) {
                        scrubCallback.invoke(us, 0);
                    }
                    return true;
                }
            }
            if (envelopeMode) {
                // Find the key closest to the touch horizontally.
                IntRangeIterator iterator = (IntRangeIterator) ListUtils.indices((Collection) envKeys).iterator();
                if (iterator.hasNext) {
                    nearest = iterator.next();
                    if (iterator.hasNext) {
                        int index = ((Number) nearest).intValue();
                        float best = Math.abs(usToX(((Number) ((Pair2) envKeys.get(index)).first).longValue()) - event.getX());
                        do {
                            Object candidate = iterator.next();
                            int candidateIndex = ((Number) candidate).intValue();
                            float distance = Math.abs(usToX(((Number) ((Pair2) envKeys.get(candidateIndex)).first).longValue()) - event.getX());
                            if (Float.compare(best, distance) > 0) {
                                nearest = candidate;
                                best = distance;
                            }
                        } while (iterator.hasNext);
                    }
                }
                Integer nearestIndex = (Integer) nearest;
                if (nearestIndex != null) {
                    double dx = usToX(((Number) ((Pair2) envKeys.get(nearestIndex)).first).longValue()) - event.getX();
                    float keyGain = ((Number) ((Pair2) envKeys.get(nearestIndex)).second).floatValue();
                    RectF track = trackRect();
                    float bottom = track.bottom;
                    float level = MathUtils2.coerceFloat(keyGain, 0.0F, 1.5F) / 1.5F;
                    // A key is grabbed when the touch lies within 24 dp in a straight line of
                    // where the key is drawn, so both time and gain position count.
                    if ((float) Math.hypot(dx, bottom - track.height() * level - event.getY()) <= 24.0F * dp) {
                        this.dragKeyIndex = nearestIndex;
                        // The 500 ms keyHoldRunnable is cancelled if the finger moves more than 4
                        // dp or lifts first.
                        postDelayed(keyHold, 500L);
                        return true;
                    }
                }
                Function2 addCallback = this.onEnvAdd;
                if (addCallback != null) {
                    // A new key's time is clamped to the trim range and its gain read from y: a
                    // touch at mid-height gives (0.5 × 1.5) = 0.75, the top gives 1.5, below the
                    // track gives 0.
                    Long us = MathUtils2.coerceLong(xToUs(event.getX()), inUs, outUs);
                    float y = event.getY();
                    RectF track = trackRect();
                    // The returned value is used as the new key's index for the following moves;
                    // without onEnvAdd the index stays -1 and moves do nothing.
                    keyIndex = ((Number) addCallback.invoke(us, MathUtils2.coerceFloat((track.bottom - y) / track.height() * 1.5F, 0.0F, 1.5F))).intValue();
                }
                this.dragKeyIndex = keyIndex;
                return true;
            }
            Pair2 selection = this.selection;
            // Priority order: IN handle, OUT handle, selection start, selection end, selection
            // body, then empty space. When both trim points are in reach, IN wins.
            if (Math.abs(event.getX() - usToX(inUs)) <= getHandleW() * 1.4F) {
                downMode = DragMode.IN;
            } else if (Math.abs(event.getX() - usToX(outUs)) <= getHandleW() * 1.4F) {
                downMode = DragMode.OUT;
            } else if (selection != null && Math.abs(event.getX() - usToX(((Number) selection.first).longValue())) <= 14.0F * dp) {
                downMode = DragMode.SEL_A;
            } else if (selection != null && Math.abs(event.getX() - usToX(((Number) selection.second).longValue())) <= 14.0F * dp) {
                downMode = DragMode.SEL_B;
            } else if (selection != null) {
                Object start = selection.first;
                float x = event.getX();
                Number startUs = (Number) start;
                // Inside the selection body, dragMode is still set to SELECT. The 350 ms
                // selectionHoldRunnable is cancelled if the finger first moves over 6 dp, lifts,
                // or a second finger lands.
                if (x > usToX(startUs.longValue()) && event.getX() < usToX(((Number) selection.second).longValue())) {
                    selectionAnchorUs = xToUs(event.getX());
                    this.grabOffsetUs = xToUs(event.getX()) - startUs.longValue();
                    postDelayed(selectionHold, 350L);
                } else {
                    selectionAnchorUs = xToUs(event.getX());
                }
            } else {
                selectionAnchorUs = xToUs(event.getX());
            }
            dragMode = downMode;
            return true;
        }
        // UP (1) and CANCEL (3) fall through to the release code below, MOVE (2) is handled here,
        // and any other action goes to the superclass.
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                if (dragMode == scrub) {
                    // Scrub moves report phase 1 with the time clamped to the trim range.
                    long us = MathUtils2.coerceLong(xToUs(event.getX()), inUs, outUs);
                    setPlayheadUs(us);
                    Function2 scrubCallback = onScrub;
                    if (scrubCallback != null) {
                        scrubCallback.invoke(us, 1);
                        return true;
                    }
                    return true;
                }
                if (envelopeMode) {
                    // Past 4 dp the key drag counts as moved and the hold runnable is cancelled.
                    if (Math.abs(event.getX() - this.touchDownX) > 4.0F * dp) {
                        dragMoved = true;
                        removeCallbacks(keyHold);
                    }
                    int index = this.dragKeyIndex;
                    // Ignores -1 and indices left stale after envKeys shrank.
                    if (index >= 0 && index < ((Collection) envKeys).size()) {
                        // Keep the key between its neighbours, at least 20 ms apart.
                        long minUs;
                        // A key may move no closer than 20 ms to its neighbours, bounded by inUs
                        // for the first key and outUs for the last.
                        if (index > 0) {
                            minUs = ((Number) ((Pair2) envKeys.get(index - 1)).first).longValue() + 20000L;
                        } else {
                            minUs = inUs;
                        }
                        long maxUs = index < ListUtils.getLastIndex(envKeys) ? ((Number) ((Pair2) envKeys.get(index + 1)).first).longValue() - 20000L : outUs;
                        EnvKeyMoveCallback moveCallback = this.onEnvMove;
                        if (moveCallback != null) {
                            Integer boxedIndex = index;
                            // Math.max keeps the range valid when neighbours are under 40 ms
                            // apart: with neighbours at 1.00 s and 1.03 s the bounds are 1.02 s
                            // and 1.01 s, so the key is pinned at 1.02 s.
                            Long us = MathUtils2.coerceLong(xToUs(event.getX()), minUs, Math.max(minUs, maxUs));
                            float y = event.getY();
                            RectF track = trackRect();
                            Float keyGain = MathUtils2.coerceFloat((track.bottom - y) / track.height() * 1.5F, 0.0F, 1.5F);
                            Boolean committed = Boolean.FALSE;
                            // Proposes the new time and gain with committed false; envKeys is not
                            // changed here, so the key moves on screen only after the owner calls
                            // setEnvKeys.
                            moveCallback.invoke(boxedIndex, us, keyGain, committed);
                            return true;
                        }
                    }
                    return true;
                }
                // Past 6 dp the touch becomes a drag; the selection hold is cancelled on the first
                // such move in select mode.
                if (Math.abs(event.getX() - this.touchDownX) > 6.0F * dp) {
                    if (!dragMoved && dragMode == downMode) {
                        removeCallbacks(selectionHold);
                    }
                    dragMoved = true;
                }
                Pair2 selection = this.selection;
                // Cases by behaviour: 1 moves the in point, 2 the out point, 3 builds a free
                // selection, 4 moves the selection start, 5 its end, and 6 moves the whole
                // selection.
                switch (dragMode.ordinal()) {
                    case 1:
                        {
                            // In stays at least 100 ms before out: with out at 5.0 s, in can reach
                            // at most 4.9 s.
                            setInUs(MathUtils2.coerceLong(xToUs(event.getX()), 0L, outUs - 100000L));
                            Function2 trimLive = onTrimLive;
                            if (trimLive != null) {
                                trimLive.invoke(inUs, outUs);
                                return true;
                            }
                            return true;
                        }
                    case 2:
                        {
                            // Out stays at least 100 ms after in and never past the source end.
                            setOutUs(MathUtils2.coerceLong(xToUs(event.getX()), inUs + 100000L, sourceDurationUs));
                            Function2 trimLive = onTrimLive;
                            if (trimLive != null) {
                                trimLive.invoke(inUs, outUs);
                                return true;
                            }
                            return true;
                        }
                    case 3:
                        // The selection only appears once the touch has moved. It is ordered and
                        // clamped to the trim range: anchor 3 s, finger 1 s and in at 2 s give (2
                        // s, 3 s).
                        if (dragMoved) {
                            long us = xToUs(event.getX());
                            long min = Math.min(selectionAnchorUs, us);
                            long lower = inUs;
                            Long start = min < lower ? lower : min;
                            long max = Math.max(selectionAnchorUs, us);
                            long upper = outUs;
                            Long end = max > upper ? upper : max;
                            setSelection(new Pair2(start, end));
                            return true;
                        }
                        return true;
                    case 4:
                        if (selection != null) {
                            Object end = selection.second;
                            // Start keeps 20 ms before the end; Math.max prevents an inverted
                            // range when the end is within 20 ms of inUs.
                            Long start = MathUtils2.coerceLong(xToUs(event.getX()), inUs, Math.max(inUs, ((Number) end).longValue() - 20000L));
                            setSelection(new Pair2(start, end));
                            return true;
                        }
                        return true;
                    case 5:
                        if (selection != null) {
                            Object start = selection.first;
                            // End keeps 20 ms after the start, but never more than outUs.
                            Long end = MathUtils2.coerceLong(xToUs(event.getX()), Math.min(((Number) start).longValue() + 20000L, outUs), outUs);
                            setSelection(new Pair2(start, end));
                            return true;
                        }
                        return true;
                    case 6:
                        if (selection != null) {
                            // Keeps the length while moving. For a 2–3 s selection grabbed at 2.4
                            // s, a finger at 5.0 s asks for 4.6–5.6 s; with out at 5.0 s the upper
                            // bound is 4.0 s, giving 4.0–5.0 s. A selection longer than the range
                            // is pinned at inUs.
                            long length = ((Number) selection.second).longValue() - ((Number) selection.first).longValue();
                            long wantedStart = xToUs(event.getX()) - this.grabOffsetUs;
                            long lower = inUs;
                            long upper = outUs - length;
                            long start = MathUtils2.coerceLong(wantedStart, lower, upper < lower ? lower : upper);
                            Long boxedStart = start;
                            Long boxedEnd = start + length;
                            setSelection(new Pair2(boxedStart, boxedEnd));
                            return true;
                        }
                        return true;
                    default:
                        return true;
                }
            }
            if (actionMasked != 3) {
                // Other actions, such as an extra pointer lifting on a single-pointer event, are
                // left to the superclass.
                return super.onTouchEvent(event);
            }
        }
        // UP and CANCEL share this path, so a cancelled tap still clears the selection and seeks.
        removeCallbacks(selectionHold);
        if (dragMode == scrub) {
            // dragMode is reset before onScrub receives phase 2.
            dragMode = none;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
            Function2 scrubCallback = onScrub;
            if (scrubCallback != null) {
                scrubCallback.invoke(playheadUs, 2);
                return true;
            }
        } else {
            if (!envelopeMode) {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                // The IN and OUT handle cases commit the final trim range.
                switch (dragMode.ordinal()) {
                    case 1:
                    case 2:
                        {
                            Function2 trimCommit = onTrimCommit;
                            if (trimCommit != null) {
                                trimCommit.invoke(inUs, outUs);
                            }
                            break;
                        }
                    case 3:
                        {
                            // A moved free drag reports the built selection; an unmoved one is a
                            // tap.
                            if (dragMoved) {
                                ResultCallback9 selectionCallback = onSelection;
                                if (selectionCallback != null) {
                                    selectionCallback.invoke(selection);
                                }
                                break;
                            }
                            // A tap clears the selection and seeks.
                            setSelection(null);
                            ResultCallback9 selectionCallback = onSelection;
                            if (selectionCallback != null) {
                                selectionCallback.invoke(null);
                            }
                            ResultCallback9 seekCallback = onSeek;
                            if (seekCallback != null) {
                                // The seek time is clamped only to 0..sourceDurationUs, not to the
                                // trim range as scrubbing is.
                                seekCallback.invoke(xToUs(event.getX()));
                            }
                            break;
                        }
                    case 4:
                    case 5:
                    case 6:
                        {
                            ResultCallback9 selectionCallback = onSelection;
                            if (selectionCallback != null) {
                                selectionCallback.invoke(selection);
                            }
                            break;
                        }
                    default:
                        break;
                }
                // Every non-envelope gesture ends in NONE with a redraw.
                dragMode = none;
                invalidate();
                return true;
            }
            removeCallbacks(keyHold);
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
            int index = this.dragKeyIndex;
            // The index is cleared before the callback, so a later event cannot reuse it.
            this.dragKeyIndex = -1;
            if (index >= 0 && index < ((Collection) envKeys).size()) {
                EnvKeyMoveCallback moveCallback = this.onEnvMove;
                if (moveCallback != null) {
                    Integer boxedIndex = index;
                    // The commit reports the key's stored values, so the final position is
                    // whatever the owner last applied through setEnvKeys, not the raw finger
                    // position.
                    Object keyUs = ((Pair2) envKeys.get(index)).first;
                    Object keyGain = ((Pair2) envKeys.get(index)).second;
                    Boolean committed = Boolean.TRUE;
                    moveCallback.invoke(boxedIndex, keyUs, keyGain, committed);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * This setter and the others that affect drawing store the value as given and only schedule a
     * redraw.
     */
    public final void setEnvKeys(List<Pair2> keys) {
        this.envKeys = keys;
        invalidate();
    }

    public final void setEnvelope(float[] envelope) {
        this.envelope = envelope;
        invalidate();
    }

    public final void setEnvelopeMode(boolean envelopeMode) {
        this.envelopeMode = envelopeMode;
        invalidate();
    }

    public final void setGainAt(ResultCallback9 gainAt) {
        this.gainAt = gainAt;
        invalidate();
    }

    /**
     * Not checked against outUs or the duration; only touch drags apply the 100 ms gap.
     */
    public final void setInUs(long us) {
        inUs = us;
        invalidate();
    }

    public final void setOnEnvAdd(Function2 onEnvAdd) {
        this.onEnvAdd = onEnvAdd;
    }

    public final void setOnEnvMove(EnvKeyMoveCallback onEnvMove) {
        this.onEnvMove = onEnvMove;
    }

    public final void setOnEnvRemove(ResultCallback9 onEnvRemove) {
        this.onEnvRemove = onEnvRemove;
    }

    /**
     * This setter and the other callback setters only store the value and do not redraw.
     */
    public final void setOnScroll(ResultCallback9 callback) {
        onScroll = callback;
    }

    public final void setOnScrub(Function2 callback) {
        onScrub = callback;
    }

    public final void setOnSeek(ResultCallback9 callback) {
        onSeek = callback;
    }

    public final void setOnSelection(ResultCallback9 callback) {
        onSelection = callback;
    }

    public final void setOnTrimCommit(Function2 callback) {
        onTrimCommit = callback;
    }

    public final void setOnTrimLive(Function2 callback) {
        onTrimLive = callback;
    }

    public final void setOnZoom(ResultCallback9 callback) {
        onZoom = callback;
    }

    public final void setOutUs(long us) {
        outUs = us;
        invalidate();
    }

    public final void setPlayheadUs(long us) {
        playheadUs = us;
        invalidate();
    }

    public final void setSelection(Pair2 selection) {
        this.selection = selection;
        invalidate();
    }

    public final void setShowEnvelope(boolean showEnvelope) {
        this.showEnvelope = showEnvelope;
        invalidate();
    }

    public final void setSilences(List<Pair2> list) {
        silences = list;
        invalidate();
    }

    public final void setSourceDurationUs(long us) {
        // Values below 1 become 1: 0 or a negative duration is stored as 1 µs, keeping span and
        // fraction divisions defined.
        sourceDurationUs = us < 1L ? 1L : us;
        invalidate();
    }

    public final void setWave(WaveData wave) {
        this.wave = wave;
        invalidate();
    }
}
