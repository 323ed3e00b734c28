/*
 * Draws a multi-track editing timeline and turns touch gestures on it into edits of the project.
 * Time maps linearly to x around a playhead fixed at the view's horizontal centre, so moving
 * through time means changing playheadUs. buildLayout turns the project's tracks into row spans,
 * and drawing, hit testing and drags all call it again, so they all see the same layout; it also
 * records where the video and audio sections end. ACTION_DOWN records origin state (touch point,
 * playhead, scroll, clip range and linked counterpart). A move past the touch slop picks a mode,
 * which updateDrag or the reorder code then applies, and the release turns the gesture into
 * history entries or tap actions. Edits go straight into the project objects, with onEdited and
 * invalidate after each change, and snapTime shares lastSnapUs across calls so haptics fire once
 * per new target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Custom-drawn timeline. Ruler on top, frozen track-header column, all rows on one
 *  horizontally-scrolling canvas, edge auto-scroll while dragging, magnetic snapping.
 *  Supports stacked VIDEO rows and stacked AUDIO rows under the playhead-center line. */
public final class TimelineView extends View {

    // ── data and callbacks ───────────────────────────────────────────────
    public Track linkedTrack;
    /**
     * Counterpart clip state captured at finger-down, when the pressed clip has a linked partner
     * on an unlocked row. Moves and trims add the pressed clip's delta to these origin values.
     * linkedRange becomes the before-state of the paired undo entry on release.
     */
    public ClipRange linkedRange;
    public long linkedStartUs;
    public long linkedEndUs;
    public long linkedSourceInUs;
    public long linkedSourceOutUs;
    public Callback0 onAddMedia;
    /**
     * dragStartUs, dragEndUs, dragSourceInUs and dragSourceOutUs hold the pressed clip's values at
     * finger-down. updateDrag and trimPressedClip always derive new values from these plus the
     * finger's offset from touchDownX, so each move event replaces the previous result instead of
     * adding to it.
     */
    public long dragStartUs;
    public Callback0 onAddVideo;
    public long dragEndUs;
    public Callback0 onAddAudio;
    public long dragSourceInUs;
    public long dragSourceOutUs;
    /**
     * Finger x at the last down or move event, the horizontal partner of lastTouchY.
     */
    public float lastTouchX;
    /** The finger's y at the last move, for the edge auto-scroll's drag updates. */
    public float lastTouchY;
    /** Set when the press started in the track-header column. */
    public boolean headerPress;
    /** Track being reordered by a header drag. */
    public Track movingTrack;
    public ResultCallback9 onEmptyRowLongPress;
    /** Right edge of the timecode box, so ruler labels don't draw under it. */
    public float timecodeWidth;
    /**
     * Used here only as a gate: ACTION_DOWN posts the clip long-press runnable only for a body
     * grab, and only while this listener is set.
     */
    public ResultCallback9 onClipLongPress;
    /** Number of clips overwritten by a move, for the host's undo hint. */
    public ResultCallback9 onOverwrite;
    /** Snapshot taken when a clip drag starts — used for the undo entry. */
    public String undoSnapshot;
    /**
     * Part of the pressed clip under the finger at down (LEFT, RIGHT or BODY, from hitTestClip).
     * Once the finger passes the touch slop it selects TRIM_L, TRIM_R or DRAG. It is null when no
     * clip was pressed.
     */
    public GrabZone pressedZone;
    /**
     * Set when the edge-scroll task is posted, so further move events near the edge don't post it
     * again. It is cleared as soon as a move lands outside the 48dp edge zones, and on release or
     * cancel.
     */
    public boolean autoScrolling;
    /**
     * Receives the clip whose end-edge transition badge was tapped. While this is null, the
     * release handler skips the end-badge search, so such taps fall through to the other tap
     * actions.
     */
    public ResultCallback9 onTransitionTap;
    /** Tap on the badge for the transition at the clip's start edge. */
    public ResultCallback9 onFrontTransitionTap;
    /**
     * Edited in place by drags, trims, reorders and header toggles. While it is null, onDraw
     * paints only the background and most touch paths do nothing.
     */
    public Project project;
    public EditorAssets assets;
    /**
     * Time under the centre line. Every time-to-x mapping is relative to it, so moving the
     * playhead scrolls all rows horizontally; setPlayheadUs and centerOn keep it at zero or above.
     */
    public long playheadUs;
    public ResultCallback9 onPlayheadChanged;
    /**
     * Undo stack. While it is null, ACTION_DOWN refuses to press clips, so clips can be neither
     * dragged nor trimmed, and no track reorder is recorded.
     */
    public EditHistory history;
    /**
     * Id of the highlighted clip, or null; drawing compares each clip id against it to pick the
     * selected outline and handles.
     */
    public String selectedClipId;
    public ResultCallback9 onSelectionChanged;
    /**
     * Finger-down position. pxToUs measures from touchDownX, the slop test and the scrub-or-scroll
     * choice compare against both values, and tap handling on release uses these rather than the
     * up position.
     */
    public float touchDownX;
    public ResultCallback9 onClipTap;
    public float touchDownY;
    public Callback0 onEdited;
    /**
     * Playhead and scroll offset at finger-down. Scrubbing and vertical scrolling add the finger's
     * total travel to these, so the result doesn't drift over many move events.
     */
    public long playheadUsAtDown;
    public float scrollYAtDown;
    /**
     * Clip hit at finger-down. It is set only when history is non-null and the row isn't locked,
     * and it is cleared when every gesture ends.
     */
    public Clip pressedClip;
    /**
     * Row that holds pressedClip. It is updated when a drag moves the clip to another row, so the
     * release records the new track id.
     */
    public Track pressedTrack;
    /**
     * Clip range before the gesture. On release it is compared with the range after it, to decide
     * whether anything changed and to form the undo entry.
     */
    public ClipRange pressedRange;
    /** Vertical scroll offset of the track rows. */
    public float scrollY;
    /** The paired clip that moves/trims together with the pressed clip. */
    public Clip linkedClip;

    // ── layout metrics ───────────────────────────────────────────────────
    public final float density = getResources().getDisplayMetrics().density;
    /**
     * Zoom in px per second, starting at 80dp per second. At density 2 that is 160px, so one
     * second spans 160px. getCanZoomIn and getCanZoomOut compare it against maxPixelsPerSecond and
     * tenDp.
     */
    public float pixelsPerSecond = 80.0F * density;
    /**
     * Ten dp, used both as the ruler text size and as the lowest zoom that getCanZoomOut allows.
     */
    public final float tenDp = 10.0F * density;
    public final float maxPixelsPerSecond = 800.0F * density;
    /**
     * Layout sizes in px. At density 2 the ruler is 60px tall, rows are separated by 4px, visual
     * rows are 80px, audio rows are 52px and the frozen header column is 128px wide.
     */
    public final float rulerHeight = 30.0F * density;
    public final float trackGap = 2.0F * density;
    public final float visualTrackHeight = 40.0F * density;
    public final float audioTrackHeight = 26.0F * density;
    public final float headerWidth = 64.0F * density;
    /**
     * A header tap with x below this toggles the row's hidden or muted flag; a tap further right
     * toggles the lock.
     */
    public final float visibilityToggleWidth = 20.0F * density;
    /**
     * Height of each add-button slot. buildLayout leaves one slot between the video and audio
     * sections, and getContentHeight reserves room for two.
     */
    public final float addButtonHeight = 28.0F * density;
    /**
     * Both rects are rewritten by drawAddButton on every frame and emptied while the button is
     * off-screen. ACTION_DOWN tests the touch against them, so they describe the last drawn frame
     * and match no point before the first draw.
     */
    public final RectF addVideoRect = new RectF();   // "+ V" button bounds
    public final RectF addAudioRect = new RectF();   // "+ A" button bounds
    /**
     * Bottoms of the video and audio sections from the latest buildLayout, each including the
     * trailing gap, and -1 until the first layout. onDraw places the add buttons at these
     * positions.
     */
    public float videoRowsBottom = -1.0F;
    public float audioRowsBottom = -1.0F;

    // ── paints ───────────────────────────────────────────────────────────
    public final Paint separatorPaint;
    public final Paint backgroundPaint;
    public final Paint rulerBackgroundPaint;
    public final Paint beforeStartPaint;
    public final Paint startLinePaint;
    public final Paint minorTickPaint;
    public final Paint majorTickPaint;
    public final Paint rulerTextPaint;
    public final Paint clipLabelPaint;
    public final Paint headerBackgroundPaint;
    public final Paint clipStrokePaint;
    public final Paint selectedStrokePaint;
    public final Paint selectedHandlePaint;
    public final Paint clipFillPaint;
    public final Paint waveformPaint;
    public final Paint handlePaint;
    public final Paint badgePaint;
    public final Paint transitionOverlapPaint;
    public final Paint keyframeMarkerPaint;
    public final Paint playheadPaint;
    public final Paint timecodePaint;
    public final Paint durationTextPaint;
    public final RectF clipRect;
    public final float cornerRadius;
    public final ScaleGestureDetector scaleDetector;
    public final int touchSlop;
    /**
     * NONE between gestures. getScrubbing reports any other value as an active touch.
     */
    public TouchMode touchMode;
    /** Most recent snap target, for one-shot haptics. */
    public long lastSnapUs;
    public final Paint scrollbarPaint;
    /** Row order (id → order) at finger-down, to detect a reorder on release. */
    public Map orderAtDown;
    /**
     * The header long press waits this system timeout; the clip long press waits 100ms more.
     */
    public final long longPressTimeoutMs;
    /**
     * Posted on ACTION_DOWN and removed as soon as the finger passes the slop, lifts or the
     * gesture is cancelled, so they only run while the finger stays still.
     */
    public final LongPressRunnable clipLongPressAction;
    public final LongPressRunnable headerLongPressAction;
    /** Edge auto-scroll while dragging a clip near the timeline edge. */
    public final ViewTask edgeScrollAction;
    public final Paint bitmapPaint;
    public final Path roundClipPath;
    public final Paint gradientPaint;
    public final Paint volumeLinePaint;
    public final Paint volumeDotPaint;
    public final Paint panLinePaint;
    public final WaveformColors waveformColors;
    public final Paint crossfadePaint;
    public final Paint outsideRangePaint;
    public final Paint rangeMarkerPaint;
    public final Path markerPath;
    public final Paint markerFlagPaint;
    public final Paint beatMarkerPaint;

    /**
     * The field initializers above run after super(), so density and the sizes derived from it are
     * ready here. Paint(1) sets Paint.ANTI_ALIAS_FLAG. Each paint is created once, and onDraw
     * changes colour, alpha, style, alignment, stroke width and shader on these same objects, so
     * every draw step must set what it relies on.
     */
    public TimelineView(TimelineEditorActivity activity) {
        super(activity, null);
        Paint separator = HashUtils.createPaint(1, 1090519039);
        float separatorWidth = 1.5F * density;
        separator.setStrokeWidth(separatorWidth);
        separatorPaint = separator;
        Paint background = new Paint();
        background.setColor(-15856110);
        backgroundPaint = background;
        Paint rulerBackground = new Paint();
        rulerBackground.setColor(-15395557);
        rulerBackgroundPaint = rulerBackground;
        Paint beforeStart = new Paint();
        beforeStart.setColor(-15066590);
        beforeStartPaint = beforeStart;
        Paint startLine = new Paint(1);
        startLine.setColor(-1711329903);
        startLine.setStrokeWidth(trackGap);
        startLinePaint = startLine;
        Paint minorTick = HashUtils.createPaint(1, 1728053247);
        float hairline = 1.0F * density;
        minorTick.setStrokeWidth(hairline);
        minorTickPaint = minorTick;
        Paint majorTick = new Paint(1);
        majorTick.setColor(-1426063361);
        majorTick.setStrokeWidth(hairline);
        majorTickPaint = majorTick;
        Paint rulerText = new Paint(1);
        rulerText.setColor(-1929379841);
        rulerText.setTextSize(tenDp);
        rulerText.setTypeface(FontDefaults.regular);
        rulerTextPaint = rulerText;
        Paint label = HashUtils.createPaint(1, -1);
        label.setTextSize(9.0F * density);
        label.setTypeface(FontDefaults.bold);
        clipLabelPaint = label;
        headerBackgroundPaint = HashUtils.createPaint(1, -870441438);
        Paint shadow = new Paint(1);
        shadow.setColor(855638016);
        shadow.setStrokeWidth(hairline);
        Paint clipStroke = new Paint(1);
        Paint.Style stroke = Paint.Style.STROKE;
        clipStroke.setStyle(stroke);
        clipStroke.setStrokeWidth(hairline);
        clipStroke.setColor(872415231);
        clipStrokePaint = clipStroke;
        Paint selectedStroke = new Paint(1);
        selectedStroke.setStyle(stroke);
        selectedStroke.setStrokeWidth(2.5F * density);
        selectedStroke.setColor(-1);
        selectedStrokePaint = selectedStroke;
        selectedHandlePaint = HashUtils.createPaint(1, -53871);
        clipFillPaint = new Paint(1);
        waveformPaint = HashUtils.createPaint(1, -855638017);
        handlePaint = HashUtils.createPaint(1, -1);
        badgePaint = HashUtils.createPaint(1, -15797);
        transitionOverlapPaint = new Paint();
        keyframeMarkerPaint = HashUtils.createPaint(1, -1);
        Paint playhead = new Paint(1);
        playhead.setColor(-1);
        playhead.setStrokeWidth(separatorWidth);
        playheadPaint = playhead;
        Paint timecode = HashUtils.createPaint(1, -1);
        float timecodeSize = 13.0F * density;
        timecode.setTextSize(timecodeSize);
        timecode.setTypeface(FontDefaults.medium);
        timecode.setFontFeatureSettings("tnum");
        // Tabular figures give every digit the same advance, so the measured width of the timecode
        // box stays steady while the time changes.
        timecodePaint = timecode;
        Paint durationText = new Paint(1);
        durationText.setColor(1946157055);
        durationText.setTextSize(timecodeSize);
        durationText.setTypeface(FontDefaults.regular);
        durationText.setFontFeatureSettings("tnum");
        durationTextPaint = durationText;
        // Reused for each clip in turn while drawing.
        clipRect = new RectF();
        cornerRadius = 6.0F * density;
        // Pinch zoom goes through this detector; onTouchEvent feeds it every event before its own
        // handling.
        scaleDetector = new ScaleGestureDetector(activity, new ZoomGestureListener(this, 2));
        // System touch slop in px. A press stays undecided until the finger is this far from where
        // it went down.
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        touchMode = TouchMode.NONE;
        float markerStroke = trackGap;
        // Long.MIN_VALUE means no snap target is active, so the next snap always gives haptic
        // feedback.
        lastSnapUs = Long.MIN_VALUE;
        scrollbarPaint = HashUtils.createPaint(1, 1728053247);
        // Empty until a reorder gesture records the starting orders, which are compared with the
        // orders at release.
        orderAtDown = EmptyMap.INSTANCE;
        longPressTimeoutMs = ViewConfiguration.getLongPressTimeout();
        clipLongPressAction = new LongPressRunnable(this, 0);
        headerLongPressAction = new LongPressRunnable(this, 1);
        edgeScrollAction = new ViewTask(3, this);
        // Paint.FILTER_BITMAP_FLAG, for smoother scaling of thumbnails to the row height.
        bitmapPaint = new Paint(2);
        // Reused each frame as the rounded mask for a clip's thumbnail strip.
        roundClipPath = new Path();
        gradientPaint = new Paint();
        Paint volumeLine = HashUtils.createPaint(1, -15797);
        float automationStroke = 1.6F * density;
        volumeLine.setStrokeWidth(automationStroke);
        volumeLine.setStyle(stroke);
        volumeLinePaint = volumeLine;
        volumeDotPaint = HashUtils.createPaint(1, -15797);
        Paint panLine = HashUtils.createPaint(1, -8530948);
        panLine.setStrokeWidth(1.2F * density);
        panLine.setStyle(stroke);
        panLinePaint = panLine;
        waveformColors = new WaveformColors(-419430401, -1711276033, -1, 872415231);
        Paint crossfade = new Paint(1);
        crossfade.setColor(-15797);
        crossfade.setStrokeWidth(automationStroke);
        crossfade.setStyle(stroke);
        crossfadePaint = crossfade;
        Paint outsideRange = new Paint();
        outsideRange.setColor(1711276032);
        outsideRangePaint = outsideRange;
        Paint rangeMarker = new Paint(1);
        rangeMarker.setColor(-15797);
        rangeMarker.setStrokeWidth(markerStroke);
        rangeMarker.setStyle(Paint.Style.FILL);
        rangeMarkerPaint = rangeMarker;
        markerPath = new Path();
        Paint markerFlag = new Paint(1);
        markerFlag.setColor(-15797);
        markerFlag.setStrokeWidth(hairline);
        markerFlagPaint = markerFlag;
        Paint beatMarker = new Paint(1);
        beatMarker.setColor(-53871);
        beatMarker.setStrokeWidth(separatorWidth);
        beatMarkerPaint = beatMarker;
    }

    /** In/out point handle: a vertical line with a small flag pointing inward. */
    public static final void drawRangeHandle(TimelineView view, Canvas canvas, float x, int direction) {
        // Nothing is drawn when x lies over the header column or right of the view. The line runs
        // from 12dp above the ruler's bottom to the view's bottom. The flag is a triangle that
        // goes 7dp out from the top point in the direction's sign and comes back at 4dp above the
        // ruler's bottom, so direction 1 (in point) points right and -1 (out point) points left.
        float headerWidth = view.headerWidth;
        Paint paint = view.rangeMarkerPaint;
        float density = view.density;
        float rulerHeight = view.rulerHeight;
        Path path = view.markerPath;
        if (!(x < headerWidth) && !(x > view.getWidth())) {
            float top = rulerHeight - 12.0F * density;
            canvas.drawLine(x, top, x, view.getHeight(), paint);
            path.reset();
            path.moveTo(x, top);
            path.lineTo(7.0F * density * direction + x, rulerHeight - 8.0F * density);
            path.lineTo(x, rulerHeight - 4.0F * density);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /* ── Coordinate helpers ────────────────────────────────────────── */

    private final float getCenterX() {
        // The playhead's fixed x: usToX(playheadUs) always equals this value, and xToUs of this
        // value always equals playheadUs.
        return getWidth() / 2.0F;
    }

    /** Visual tracks first, then audio tracks, each group in its own order. */
    public static ArrayList sortedTracks(Project project) {
        // A track whose type is in neither VISUAL_TYPES nor AUDIO_TYPES is left out, so it gets no
        // row, no hit testing and no height in getContentHeight.
        ArrayList visual = new ArrayList<>();
        for (Object item : (Iterable) project.tracks) {
            TrackType type = ((Track) item).type;
            if (TrackType.VISUAL_TYPES.contains(type)) {
                visual.add(item);
            }
        }
        List sortedVisual = ListUtils.sortedWith(visual, new TrackComparator(28));
        ArrayList audio = new ArrayList<>();
        for (Object item : (Iterable) project.tracks) {
            TrackType type = ((Track) item).type;
            if (TrackType.AUDIO_TYPES.contains(type)) {
                audio.add(item);
            }
        }
        List sortedAudio = ListUtils.sortedWith(audio, new TrackComparator(27));
        // Each group is sorted by its own TrackComparator and the two are joined
        // visual-then-audio. buildLayout splits the result again and lays the visual group above
        // the audio group.
        return ListUtils.plus((Collection) sortedVisual, (Iterable) sortedAudio);
    }

    /** Orientation, speed and reverse glyphs appended to a clip's name. */
    public static String buildClipInfoLabel(Clip clip) {
        // Builds the suffix from up to three parts: an orientation glyph for non-audio sources
        // with a known size, a speed figure or ramp glyph, and a reverse glyph. The result is
        // empty when no part applies; otherwise it is the separator prefix followed by the parts
        // joined with spaces.
        ArrayList parts = new ArrayList<>();
        SourceRef source = clip.source;
        if (source != null) {
            MediaKind2 kind = source.type;
            String orientation = null;
            if (kind != MediaKind2.AUDIO) {
                int width = source.naturalWidth;
                int height = source.naturalHeight;
                String shape;
                // A zero or negative natural size leaves the orientation unknown, so no
                // orientation glyph is added.
                if (width > 0 && height > 0) {
                    if (width == height) {
                        shape = "Square";
                    } else if (height > width) {
                        shape = "Portrait";
                    } else {
                        shape = "Landscape";
                    }
                } else {
                    shape = null;
                }
                // Example: a 1920x1080 source is Landscape; with orientation 90 or 270 it becomes
                // Portrait, and with 180 it stays Landscape. A square source is unaffected by
                // rotation.
                if (shape != null) {
                    // A quarter-turn rotation swaps portrait and landscape.
                    if (clip.transform.orientation % 180 != 0 && !shape.equals("Square")) {
                        if (shape.equals("Portrait")) {
                            orientation = "Landscape";
                        } else {
                            orientation = "Portrait";
                        }
                    } else {
                        orientation = shape;
                    }
                }
                if (orientation != null) {
                    String glyph;
                    switch (orientation) {
                        case "Portrait":
                            glyph = "\u25af";
                            break;
                        case "Landscape":
                            glyph = "\u25ad";
                            break;
                        case "Square":
                            glyph = "\u25fb";
                            break;
                        default:
                            glyph = "";
                            break;
                    }
                    parts.add(glyph);
                }
            }
        }
        // Normal speed, forward and no ramp: only the orientation glyph, if any, is shown.
        if (clip.speed == 1.0F && !clip.reversed && clip.ramp.isEmpty()) {
            if (parts.isEmpty()) {
                return "";
            }
            return " \u00b7 ".concat(ListUtils.joinToString(parts, " ", null, null, null, 62));
        }
        // A non-empty ramp shows the ramp glyph in place of the constant speed figure.
        if (!((Collection) clip.ramp).isEmpty()) {
            parts.add("\u2934");
        } else {
            float speed = clip.speed;
            if (speed != 1.0F) {
                // A whole speed prints without decimals and any other speed with two significant
                // digits: 2.0 gives 2, 1.5 gives 1.5 and 0.333 gives 0.33, each with a suffix
                // glyph. String.format uses the default locale here, so the decimal separator
                // follows it.
                int whole = (int) speed;
                parts.add((speed == whole ? String.valueOf(whole)
                        : String.format("%.2g", Arrays.copyOf(new Object[]{Float.valueOf(speed)}, 1))) + "\u00d7");
            }
        }
        if (clip.reversed) {
            parts.add("\u25c0");
        }
        return " \u00b7 ".concat(ListUtils.joinToString(parts, " ", null, null, null, 62));
    }

    /**
     * Applies one move event to the active gesture, chosen by touchMode's ordinal. Ordinal 2
     * scrubs the playhead, 3 scrolls the rows vertically, 5 moves the pressed clip and possibly
     * its row, and 6 and 7 trim its left and right edges. Any other mode does nothing. In the move
     * and scroll modes, a missing project, clip or track leaves everything unchanged.
     */
    public final void updateDrag(float x, float y) {
        Project project = this.project;
        // Upper bound for scrubbing. With no project it is 0, so a scrub pins the playhead at 0.
        long durationUs = project != null ? project.durationUs : 0L;
        int ordinal = touchMode.ordinal();
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 5) {
                    if (ordinal == 6) {
                        trimPressedClip(x, true);
                        return;
                    }
                    if (ordinal == 7) {
                        trimPressedClip(x, false);
                        return;
                    }
                } else {
                    Clip clip = this.pressedClip;
                    if (clip != null) {
                        Track track = this.pressedTrack;
                        if (track != null) {
                            // The clip keeps its length and only its position follows the finger.
                            // Example: pressed at dragStartUs 4s, with the finger moved 160px
                            // right at 160px per second, the start becomes 5s.
                            long length = dragEndUs - dragStartUs;
                            long start = pxToUs(x) + dragStartUs;
                            // A negative start is clamped to 0 before snapping. The start is
                            // snapped first and its target saved, because the end's snapTime call
                            // resets lastSnapUs when the end finds nothing.
                            long snappedStart = snapTime(start < 0L ? 0L : start, clip);
                            long startSnapUs = lastSnapUs;
                            long end = snappedStart + length;
                            long snappedEnd = snapTime(end, clip);
                            if (snappedEnd == end) {
                                // Only the start can hold a target, so its target is kept for the
                                // one-shot haptic.
                                lastSnapUs = startSnapUs;
                            }
                            // An end target overrides a start target. Example with a 112500us
                            // threshold: start 2.96s finds nothing, end 4.96s snaps to a clip edge
                            // at 5s, so the start becomes 3s.
                            if (snappedEnd != end) {
                                // The end snapped: shift the clip so its end sits on the target.
                                long shifted = snappedEnd - length;
                                snappedStart = shifted >= 0L ? shifted : 0L;
                            }
                            // The end is recomputed from the start, so the duration stays exactly
                            // the drag length even when the shifted start was clamped to 0.
                            clip.startUs = snappedStart;
                            clip.endUs = length + snappedStart;
                            Clip linked = this.linkedClip;
                            if (linked != null) {
                                // The linked clip moves by the same timeline delta from its own
                                // origin, but stays on its own row.
                                long delta = snappedStart - dragStartUs;
                                linked.startUs = linkedStartUs + delta;
                                linked.endUs = linkedEndUs + delta;
                            }
                            Project layoutProject = this.project;
                            if (layoutProject != null) {
                                // The row under the finger is found with the current scroll
                                // offset. A y in a gap or add-button slot hits no row, and the
                                // clip keeps its row.
                                ArrayList rows = buildLayout(layoutProject);
                                Triple hit = null;
                                for (int i = 0; i < rows.size(); i++) {
                                    Triple row = (Triple) rows.get(i);
                                    if (y >= ((Number) row.second).floatValue() && y <= ((Number) row.third).floatValue()) {
                                        hit = row;
                                        break;
                                    }
                                }
                                Track target = hit != null ? (Track) hit.first : null;
                                // Dragging onto another unlocked row of the same type moves the clip there.
                                if (target != null && !Intrinsics.areEqual(target.id, track.id) && target.type == track.type
                                        && !target.locked) {
                                    // The clip is appended to the target row's clip list.
                                    // pressedTrack follows it, so later moves compare against the
                                    // new row and the release records the new track id.
                                    track.clips.remove(clip);
                                    target.clips.add(clip);
                                    this.pressedTrack = target;
                                }
                                Callback0 edited = this.onEdited;
                                if (edited != null) {
                                    edited.invoke();
                                }
                                invalidate();
                                return;
                            }
                        }
                    }
                }
            } else {
                Project scrollProject = this.project;
                if (scrollProject != null) {
                    // The scroll limit is the content height minus the visible area below the
                    // ruler, and never below 0. Moving the finger up raises scrollY. Example: down
                    // at y 400 with scrollY 0, a finger now at 300 gives scrollY 100 if the limit
                    // allows it.
                    float maxScroll = getContentHeight(scrollProject) - (getHeight() - rulerHeight);
                    float limit = maxScroll < 0.0F ? 0.0F : maxScroll;
                    float atDown = this.scrollYAtDown;
                    scrollY = MathUtils2.clampFloat(touchDownY - y + atDown, 0.0F, limit);
                    invalidate();
                    return;
                }
            }
            return;
        }
        long atDown = this.playheadUsAtDown;
        // Dragging right moves the playhead earlier, so the content follows the finger. Example:
        // at 160px per second, a finger 80px left of where it went down puts the playhead 0.5s
        // after playheadUsAtDown, clamped to [0, durationUs].
        double deltaUs = (touchDownX - x) / pixelsPerSecond * 1E06;
        if (!Double.isNaN(deltaUs)) {
            setPlayheadUs(MathUtils2.clampLong(Math.round(deltaUs) + atDown, 0L, durationUs));
            return;
        }
        // A NaN offset is reported through Failures.illegalArgument instead of being rounded; the
        // same guard recurs wherever a double is rounded below.
        Failures.illegalArgument("Cannot round NaN value.");
    }

    /**
     * Total scrollable height: each row's height plus one gap, two add-button slots and 24dp of
     * bottom padding. Example at density 2 with two visual rows and one audio row: (80+4)*2 +
     * (52+4) = 224, plus 56*2 = 112, plus 48, gives 384px.
     */
    public final float getContentHeight(Project project) {
        ArrayList tracks = sortedTracks(project);
        double total = 0.0;
        for (int i = 0; i < tracks.size(); i++) {
            total += (double) (trackHeight((Track) tracks.get(i)) + trackGap);
        }
        float height = addButtonHeight * 2.0F + (float) total;
        return 24.0F * density + height;
    }

    /**
     * Returns the finger's offset from touchDownX as a signed microsecond delta, not an absolute
     * time; callers add it to a drag origin. Example: 40px right at 160px per second is 250000us.
     */
    public final long pxToUs(float x) {
        double us = (x - touchDownX) / pixelsPerSecond * 1E06;
        if (!Double.isNaN(us)) {
            return Math.round(us);
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0L;
    }

    /** Project markers: beat markers as ticks on the ruler and audio rows, others as flags. */
    public final void drawMarkers(Canvas canvas, Project project) {
        // Does nothing when there are no markers. Audio rows are collected once, keeping only
        // those that lie at least partly between the ruler's bottom and the view's bottom, so beat
        // ticks appear only on visible audio rows.
        if (!project.markers.isEmpty()) {
            ArrayList rows = buildLayout(project);
            ArrayList audioRows = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                Triple row = (Triple) rows.get(i);
                TrackType type = ((Track) row.first).type;
                if (TrackType.AUDIO_TYPES.contains(type) && ((Number) row.third).floatValue() >= rulerHeight
                        && ((Number) row.second).floatValue() <= getHeight()) {
                    audioRows.add(row);
                }
            }
            for (BeatMarker marker : project.markers) {
                float x = usToX(marker.timeUs);
                // A marker left of the header column, or more than 4dp past the right edge, is
                // skipped.
                if (!(x < headerWidth)) {
                    float width = getWidth();
                    float density = this.density;
                    if (x > 4.0F * density + width) {
                        continue;
                    }
                    // Beat marker: a 6dp tick at the ruler's bottom, plus a short tick from 2dp to
                    // 9dp below the top of each visible audio row.
                    if (marker.beat) {
                        float rulerBottom = rulerHeight;
                        Paint paint = this.beatMarkerPaint;
                        canvas.drawLine(x, rulerBottom - 6.0F * density, x, rulerBottom, paint);
                        for (int i = 0; i < audioRows.size(); i++) {
                            float top = ((Number) ((Triple) audioRows.get(i)).second).floatValue();
                            canvas.drawLine(x, 2.0F * density + top, x, 9.0F * density + top, paint);
                        }
                    } else {
                        // Any other marker: a flag reaching from 2dp to 10dp down at the top of
                        // the ruler and pointing 9dp right, with a stem down to the ruler's
                        // bottom. A new Path is made for each such marker.
                        Path path = new Path();
                        path.moveTo(x, 2.0F * density);
                        path.lineTo(9.0F * density + x, 6.0F * density);
                        float flagBottom = 10.0F * density;
                        path.lineTo(x, flagBottom);
                        path.close();
                        Paint paint = this.markerFlagPaint;
                        canvas.drawPath(path, paint);
                        canvas.drawLine(x, flagBottom, x, rulerHeight, paint);
                    }
                }
            }
        }
    }

    /**
     * Lays out a button in the header column, starting at top. The hit rect is inset 4dp at the
     * sides, 3dp at the top and by the 6dp corner radius at the bottom, so at density 2 a 56px
     * slot gives a 38px-tall button.
     */
    public final void drawAddButton(Canvas canvas, float top, String label, RectF bounds) {
        float density = this.density;
        float left = 4.0F * density;
        float right = headerWidth - left;
        float bottom = top + addButtonHeight;
        float radius = 6.0F * density;
        bounds.set(left, 3.0F * density + top, right, bottom - radius);
        // The button is drawn only while part of it lies between the ruler's bottom and the view's
        // bottom.
        if (!(bounds.bottom < rulerHeight) && !(bounds.top > getHeight())) {
            Paint fill = this.clipFillPaint;
            fill.setColor(587202559);
            canvas.drawRoundRect(bounds, radius, radius, fill);
            // The label paint is shared with clip labels, so its alignment is set back to LEFT
            // after centring.
            Paint paint = clipLabelPaint;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, bounds.centerX(), 3.5F * density + bounds.centerY(), paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        // Off-screen: an empty rect can't be hit.
        bounds.setEmpty();
    }

    /**
     * Drawn only when the content overflows the area below the ruler. The thumb's length follows
     * the visible share of the content with a floor of 18dp, and its top moves over the remaining
     * travel as scrollY goes from 0 to its maximum.
     */
    public final void drawScrollbar(Canvas canvas, Project project) {
        float height = getHeight();
        float rulerBottom = rulerHeight;
        float visible = height - rulerBottom;
        float content = getContentHeight(project);
        if (content <= visible) {
            return;
        }
        // Example: visible 1000px and content 2000px give a 500px thumb; at scrollY 500, half of
        // the 1000px maximum, its top sits 250px below the ruler.
        float thumbHeight = visible * visible / content;
        float density = this.density;
        float minThumb = 18.0F * density;
        if (thumbHeight < minThumb) {
            thumbHeight = minThumb;
        }
        float travel = visible - thumbHeight;
        float thumbTop = scrollY / (content - visible) * travel + rulerBottom;
        float left = getWidth() - 5.0F * density;
        float width = getWidth();
        float inset = 2.0F * density;
        canvas.drawRoundRect(left, thumbTop, width - inset, thumbTop + thumbHeight, inset, inset, scrollbarPaint);
    }

    public final EditorAssets getAssets() {
        return assets;
    }

    /**
     * Zoom bounds are 10dp and 800dp per second; each method reports whether pixelsPerSecond is
     * strictly inside its bound.
     */
    public final boolean getCanZoomIn() {
        return pixelsPerSecond < maxPixelsPerSecond;
    }

    public final boolean getCanZoomOut() {
        return pixelsPerSecond > tenDp;
    }

    public final EditHistory getHistory() {
        return history;
    }

    public final Callback0 getOnAddAudio() {
        return onAddAudio;
    }

    public final Callback0 getOnAddMedia() {
        return onAddMedia;
    }

    public final Callback0 getOnAddVideo() {
        return onAddVideo;
    }

    public final ResultCallback9 getOnClipLongPress() {
        return onClipLongPress;
    }

    public final ResultCallback9 getOnClipTap() {
        return onClipTap;
    }

    public final Callback0 getOnEdited() {
        return onEdited;
    }

    public final ResultCallback9 getOnEmptyRowLongPress() {
        return onEmptyRowLongPress;
    }

    public final ResultCallback9 getOnFrontTransitionTap() {
        return onFrontTransitionTap;
    }

    public final ResultCallback9 getOnOverwrite() {
        return onOverwrite;
    }

    public final ResultCallback9 getOnPlayheadChanged() {
        return onPlayheadChanged;
    }

    public final ResultCallback9 getOnSelectionChanged() {
        return onSelectionChanged;
    }

    public final ResultCallback9 getOnTransitionTap() {
        return onTransitionTap;
    }

    public final long getPlayheadUs() {
        return playheadUs;
    }

    public final Project getProject() {
        return project;
    }

    public final String getSelectedClipId() {
        return selectedClipId;
    }

    /** Whether a wide-enough VIDEO/PHOTO clip shows the badge for its start-edge transition. */
    public final boolean canShowBadge(Track track, Clip clip) {
        // Also requires no previous clip on the track (per Transitions.previousClipOf) and
        // more than 44dp of on-screen width.
        TrackType type = track.type;
        // At 160px per second and density 2, 44dp is 88px, so a clip needs more than 0.55s of
        // timeline to show the badge; zooming out raises the time needed.
        if ((type == TrackType.VIDEO || type == TrackType.PHOTO) && usToX(clip.endUs) - usToX(clip.startUs) > 44.0F * density) {
            if (Transitions.previousClipOf(track, clip) == null) {
                return true;
            }
        }
        return false;
    }

    /** Clip under the point as (track, clip, grabbed zone), or null. */
    public final Triple hitTestClip(float x, float y) {
        // Returns null for a point above the ruler's bottom, in a gap, on a locked row, or where
        // no clip is near. Clips are scanned in list order with 4dp of slop beyond each edge, so
        // where slops overlap the clip listed first wins.
        Project project = this.project;
        if (project != null && !(y < rulerHeight)) {
            ArrayList rows = buildLayout(project);
            Track track = null;
            for (int i = 0; i < rows.size(); i++) {
                Triple row = (Triple) rows.get(i);
                float top = ((Number) row.second).floatValue();
                float bottom = ((Number) row.third).floatValue();
                if (!(y < top) && !(y > bottom)) {
                    track = (Track) row.first;
                    break;
                }
            }
            if (track == null) {
                return null;
            }
            if (track.locked) {
                return null;
            }
            for (Clip clip : track.clips) {
                float left = usToX(clip.startUs);
                float right = usToX(clip.endUs);
                float density = this.density;
                float slop = 4.0F * density;
                if (!(x < left - slop) && !(x > slop + right)) {
                    float handle = 16.0F * density;
                    // The outer 16dp at each end are trim handles. LEFT is tested first, so on a
                    // clip narrower than 32dp the overlapping middle counts as LEFT. Example at
                    // density 2: for a 200px clip starting at x 100, LEFT runs up to 132, RIGHT
                    // from 268, and BODY lies between.
                    GrabZone zone = x <= left + handle ? GrabZone.LEFT : x >= right - handle ? GrabZone.RIGHT : GrabZone.BODY;
                    return new Triple(track, clip, zone);
                }
            }
        }
        return null;
    }

    /** Row spans (track, top, bottom) for every track, visual rows above the "+ V" button
     *  and audio rows below it; also records where each section ends. */
    public final ArrayList buildLayout(Project project) {
        // Rows start at the ruler's bottom shifted up by scrollY, so rows scrolled away get tops
        // above the ruler and callers cull them. The video section's end, after its last gap, goes
        // to videoRowsBottom; the audio section starts one add-button slot lower and its end goes
        // to audioRowsBottom. onDraw reads these fields, so they are current only after a call.
        ArrayList rows = new ArrayList<>();
        float y = rulerHeight - scrollY;
        ArrayList tracks = sortedTracks(project);
        ArrayList visual = new ArrayList<>();
        for (int i = 0; i < tracks.size(); i++) {
            Object item = tracks.get(i);
            TrackType type = ((Track) item).type;
            if (TrackType.VISUAL_TYPES.contains(type)) {
                visual.add(item);
            }
        }
        float gap = trackGap;
        for (int i = 0; i < visual.size(); i++) {
            Track track = (Track) visual.get(i);
            float height = trackHeight(track);
            rows.add(new Triple(track, Float.valueOf(y), Float.valueOf(y + height)));
            // Example at density 2, scrollY 0 and two visual rows: spans 60 to 140 and 144 to 224,
            // and videoRowsBottom becomes 228. One audio row then spans 284 to 336, and
            // audioRowsBottom becomes 340.
            y += height + gap;
        }
        videoRowsBottom = y;
        float audioY = y + addButtonHeight;
        ArrayList audio = new ArrayList<>();
        for (int i = 0; i < tracks.size(); i++) {
            Object item = tracks.get(i);
            TrackType type = ((Track) item).type;
            if (TrackType.AUDIO_TYPES.contains(type)) {
                audio.add(item);
            }
        }
        for (int i = 0; i < audio.size(); i++) {
            Track track = (Track) audio.get(i);
            float height = trackHeight(track);
            rows.add(new Triple(track, Float.valueOf(audioY), Float.valueOf(audioY + height)));
            audioY += height + gap;
        }
        audioRowsBottom = audioY;
        return rows;
    }

    /**
     * Audio types get the shorter row; every other type gets the visual height.
     */
    public final float trackHeight(Track track) {
        TrackType type = track.type;
        if (TrackType.AUDIO_TYPES.contains(type)) {
            return audioTrackHeight;
        }
        return visualTrackHeight;
    }

    /** Locks a track together with the tracks of its linked clips, and clears a selection
     *  that ends up on a locked track. */
    public final void setTrackLocked(Track track, boolean locked) {
        // Does nothing without a project. The row, and every other row holding the counterpart of
        // one of its clips, get the same lock state, so locking can't split a linked pair. When
        // locking, a selected clip on any locked row is deselected through setSelectedClipId,
        // which also notifies the selection listener; unlocking keeps the selection.
        Project project = this.project;
        if (project != null) {
            track.locked = locked;
            for (Clip clip : track.clips) {
                Clip linked = SettingsKey.findCounterpart(project, clip);
                if (linked == null) {
                    continue;
                }
                LocatedClip location = SettingsKey.findLocation(project, linked.id);
                if (location != null) {
                    Track other = location.track;
                    if (!Intrinsics.areEqual(other.id, track.id)) {
                        other.locked = locked;
                    }
                }
            }
            if (locked && selectedClipId != null) {
                ArrayList lockedTracks = new ArrayList<>();
                for (Object item : (Iterable) project.tracks) {
                    if (((Track) item).locked) {
                        lockedTracks.add(item);
                    }
                }
                if (!lockedTracks.isEmpty()) {
                    for (int i = 0; i < lockedTracks.size(); i++) {
                        for (Object item : (Iterable) ((Track) lockedTracks.get(i)).clips) {
                            if (Intrinsics.areEqual(((Clip) item).id, selectedClipId)) {
                                setSelectedClipId(null);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /** Magnetic snapping to the playhead, other clips' edges and markers within 9dp. */
    public final long snapTime(long us, Clip exclude) {
        // The threshold is 9dp converted to microseconds at the current zoom; at density 2 and
        // 160px per second, 18px is 112500us. Candidates are the playhead, both edges of every
        // clip except exclude (matched by id), and every marker time. The nearest candidate within
        // the threshold wins, and on a tie the one met first in that order.
        double threshold = 9.0F * density / pixelsPerSecond * 1E06;
        if (!Double.isNaN(threshold)) {
            long thresholdUs = Math.round(threshold);
            Project project = this.project;
            Object candidates;
            if (project == null) {
                candidates = EmptyList.INSTANCE;
            } else {
                ArrayList targets = new ArrayList<>();
                targets.add(Long.valueOf(playheadUs));
                Iterator tracks = ((Iterable) project.tracks).iterator();
                while (tracks.hasNext()) {
                    for (Clip other : ((Track) tracks.next()).clips) {
                        if (!Intrinsics.areEqual(other.id, exclude.id)) {
                            targets.add(Long.valueOf(other.startUs));
                            targets.add(Long.valueOf(other.endUs));
                        }
                    }
                }
                for (BeatMarker marker : project.markers) {
                    targets.add(Long.valueOf(marker.timeUs));
                }
                candidates = targets;
            }
            // Starts one past the threshold, so any candidate within range is accepted.
            long bestDistance = 1L + thresholdUs;
            Iterator iterator = ((Iterable) candidates).iterator();
            long bestUs = us;
            while (iterator.hasNext()) {
                long candidate = ((Number) iterator.next()).longValue();
                long distance = Math.abs(candidate - us);
                if (distance <= thresholdUs && distance < bestDistance) {
                    bestUs = candidate;
                    bestDistance = distance;
                }
            }
            // Haptics fire only when snapping onto a target other than the last one, so holding a
            // clip on one edge buzzes once. A result equal to the input, including a value that
            // already sits exactly on a target, counts as no snap and clears lastSnapUs.
            if (bestUs != us && bestUs != lastSnapUs) {
                performHapticFeedback(4);
                lastSnapUs = bestUs;
            }
            if (bestUs == us) {
                lastSnapUs = Long.MIN_VALUE;
            }
            return bestUs;
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0L;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawing order matters. Rows and headers come first, then the add buttons and the zero
        // line. The ruler background follows and hides rows scrolled up behind it. Ticks, the
        // timecode box, in/out shading, markers and the playhead come next, with the scrollbar on
        // top.
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), backgroundPaint);
        Project project = this.project;
        if (project == null) {
            return;
        }
        // X of time zero; the area between the header column and it is shaded as lying before the
        // start.
        float zeroX = usToX(0L);
        if (zeroX > headerWidth) {
            canvas.drawRect(headerWidth, rulerHeight, zeroX, getHeight(), beforeStartPaint);
        }
        ArrayList rows = buildLayout(project);
        Paint headerTextPaint = rulerTextPaint;
        float rulerBottom = rulerHeight;
        float density = this.density;
        float headerRight = headerWidth;
        for (int i = 0; i < rows.size(); i++) {
            Triple row = (Triple) rows.get(i);
            Track track = (Track) row.first;
            float rowTop = ((Number) row.second).floatValue();
            float rowBottom = ((Number) row.third).floatValue();
            // Only rows that overlap the area below the ruler are drawn, and clips are inset 3dp
            // inside their row.
            if (rowBottom >= rulerBottom && rowTop <= getHeight()) {
                float inset = 3.0F * density;
                float clipTop = inset + rowTop;
                float clipBottom = rowTop + (rowBottom - rowTop) - inset;
                String trackId = track.id;
                List clips = track.clips;
                TrackType type = track.type;
                // A hidden, muted or locked row draws its clip fills at alpha 90. The alpha is
                // reset to 255 right after, because the fill paint is shared.
                boolean dimmed = track.hidden || track.muted || track.locked;
                for (Object item : clips) {
                    Clip clip = (Clip) item;
                    String clipId = clip.id;
                    float left = usToX(clip.startUs);
                    float right = usToX(clip.endUs);
                    float margin = 20.0F * density;
                    // A clip more than 20dp outside the view is skipped.
                    if (!(right < -margin) && !(left > margin + getWidth())) {
                        RectF rect = this.clipRect;
                        rect.set(left, clipTop, right, clipBottom);
                        int color;
                        // The fill colour is chosen by TrackType ordinal. An ordinal outside 0 to
                        // 10 goes to Errors.noWhenBranch, and onDraw returns there.
                        switch (type.ordinal()) {
                            case 0:
                                color = -13739009;
                                break;
                            case 1:
                                color = -8761345;
                                break;
                            case 2:
                                color = -16734070;
                                break;
                            case 3:
                                color = -1402112;
                                break;
                            case 4:
                                color = -16741266;
                                break;
                            case 5:
                                color = -15822946;
                                break;
                            case 6:
                                color = -10790042;
                                break;
                            case 7:
                                color = -7453523;
                                break;
                            case 8:
                                color = -14710196;
                                break;
                            case 9:
                                color = -13730406;
                                break;
                            case 10:
                                color = -6656722;
                                break;
                            default:
                                Errors.noWhenBranch();
                                return;
                        }
                        clipFillPaint.setColor(color);
                        if (dimmed) {
                            clipFillPaint.setAlpha(90);
                        }
                        float radius = this.cornerRadius;
                        canvas.drawRoundRect(rect, radius, radius, clipFillPaint);
                        clipFillPaint.setAlpha(255);
                        if (TrackType.AUDIO_TYPES.contains(type)) {
                            // Crossfade into the next audio clip: an X across the overlap at the cut.
                            Project crossfadeProject = this.project;
                            if (crossfadeProject != null) {
                                // The X spans half the crossfade on each side of the cut, but at
                                // least 6dp each way. Example: a 0.5s crossfade at 160px per
                                // second spans 40px on either side of the cut.
                                long crossfadeUs = CrossfadeUtils.getCrossfadeDuration(clip);
                                if (crossfadeUs > 0L && CrossfadeUtils.findNextAudioClip(crossfadeProject, clip) != null) {
                                    float cutX = usToX(clip.endUs);
                                    float halfWidth = Math.max(6.0F * density, cutX - usToX(clip.endUs - crossfadeUs / 2L));
                                    float fromX = cutX - halfWidth;
                                    float topY = inset + rect.top;
                                    float bottomY = rect.bottom - inset;
                                    float toX = cutX + halfWidth;
                                    canvas.drawLine(fromX, topY, toX, bottomY, crossfadePaint);
                                    canvas.drawLine(fromX, rect.bottom - inset, toX, inset + rect.top, crossfadePaint);
                                }
                            }
                            EditorAssets waveAssets = this.assets;
                            waveform: {
                                if (waveAssets != null) {
                                    WaveData wave = waveAssets.waveforms.forClip(clip);
                                    if (wave != null) {
                                        if (wave.amplitudes.length == 0) {
                                            wave = null;
                                        }
                                        if (wave != null) {
                                            // Real waveform: the source range runs from sourceInUs
                                            // (at least 0) to sourceOutUs. When sourceOutUs isn't
                                            // past the start, the clip's timeline length is used
                                            // instead, and the end is capped at the waveform's
                                            // duration (at least 1). Example: source in 2s, out 0,
                                            // a 3s clip and a 4s waveform give 2s to 4s.
                                            long fromUs = clip.sourceInUs;
                                            if (fromUs < 0L) {
                                                fromUs = 0L;
                                            }
                                            long toUs = clip.sourceOutUs;
                                            if (toUs <= fromUs) {
                                                toUs = clip.endUs - clip.startUs + fromUs;
                                            }
                                            long waveDurationUs = wave.durationUs;
                                            long limit = 1L;
                                            if (waveDurationUs >= 1L) {
                                                limit = waveDurationUs;
                                            }
                                            if (toUs > limit) {
                                                toUs = limit;
                                            }
                                            // Only a non-empty range goes to WaveformRenderer;
                                            // otherwise drawing falls through to the bar fallback
                                            // below.
                                            if (toUs > fromUs) {
                                                WaveformRenderer.draw(canvas, wave.amplitudes, wave.peaks, waveDurationUs, fromUs, toUs,
                                                        new RectF(rect.left, inset + rect.top, rect.right, rect.bottom - inset),
                                                        waveformColors, 1.0F * density, null, 1536);
                                                break waveform;
                                            }
                                        }
                                    }
                                }
                                // The fallback bars use the cached amplitudes whenever a waveform
                                // exists, even one whose range was empty; an empty amplitude array
                                // then draws no bars.
                                EditorAssets fallbackAssets = this.assets;
                                float[] samples;
                                seeded: {
                                    if (fallbackAssets != null) {
                                        WaveData cached = fallbackAssets.waveforms.forClip(clip);
                                        if (cached != null) {
                                            samples = cached.amplitudes;
                                        } else {
                                            samples = null;
                                        }
                                        if (samples != null) {
                                            break seeded;
                                        }
                                    }
                                    // Placeholder wave seeded from the clip id until the real one is decoded.
                                    int seed = clipId.hashCode();
                                    // A linear congruential sequence seeded from the id's hash
                                    // gives the same 120 values on every frame, so the placeholder
                                    // doesn't flicker. Each value is a sine envelope in 0 to 1
                                    // times a factor in 0.15 to 1.
                                    samples = new float[120];
                                    for (int s = 0; s < 120; s++) {
                                        seed = seed * 1103515245 + 12345;
                                        samples[s] = ((float) Math.sin(s * 0.35F) * 0.5F + 0.5F)
                                                * ((seed >>> 16 & 0x7fff) / 32767.0F * 0.85F + 0.15F);
                                    }
                                }
                                if (samples.length != 0) {
                                    float midY = (rect.top + rect.bottom) / 2.0F;
                                    float maxAmp = rect.height() / 2.0F - 4.0F * density;
                                    int count = samples.length;
                                    // There is one bar per sample, spaced across the clip but at
                                    // least 1.2dp apart. Bars stop at the clip's right edge or
                                    // when samples run out, so on a narrow clip the trailing
                                    // samples are dropped. Each height is clamped to 0 to 1 of
                                    // half the clip height less 4dp.
                                    float step = rect.width() / count;
                                    float minStep = 1.2F * density;
                                    float barStep = step < minStep ? minStep : step;
                                    canvas.save();
                                    canvas.clipRect(rect);
                                    float barX = rect.left;
                                    int index = 0;
                                    for (; barX < rect.right && index < count; barX += barStep, index++) {
                                        float amp = MathUtils2.clampFloat(samples[index], 0.0F, 1.0F) * maxAmp;
                                        canvas.drawLine(barX, midY - amp, barX, midY + amp, this.waveformPaint);
                                    }
                                    canvas.restore();
                                }
                            }
                            // Volume automation: the curve is sampled every 3dp along the clip and
                            // maps volume/1.5, clamped to 0 to 1, from the bottom up. So 1.5
                            // reaches the top and 1.0 sits at two thirds of the height. Dots mark
                            // the keyframes, whose times are offsets from the clip start.
                            if (SubtitleBubbleRenderer.findTrack(clip, "audio.volume") != null) {
                                canvas.save();
                                canvas.clipRect(rect);
                                KeyframeTrack volume = SubtitleBubbleRenderer.findTrack(clip, "audio.volume");
                                if (volume != null) {
                                    Collection keys = volume.keys;
                                    if (keys != null && !keys.isEmpty()) {
                                        Path path = new Path();
                                        float pointX = rect.left;
                                        boolean first = true;
                                        for (; pointX <= rect.right; pointX += inset) {
                                            float value = SubtitleBubbleRenderer.audioVolume(xToUs(pointX), clip);
                                            float bottom = rect.bottom;
                                            float level = MathUtils2.clampFloat(value / 1.5F, 0.0F, 1.0F);
                                            float pointY = bottom - rect.height() * level;
                                            if (first) {
                                                path.moveTo(pointX, pointY);
                                                first = false;
                                            } else {
                                                path.lineTo(pointX, pointY);
                                            }
                                        }
                                        canvas.drawPath(path, this.volumeLinePaint);
                                        KeyframeTrack volumeKeys = SubtitleBubbleRenderer.findTrack(clip, "audio.volume");
                                        ArrayList points = volumeKeys.keys;
                                        for (int k = 0; k < points.size(); k++) {
                                            Keyframe key = (Keyframe) points.get(k);
                                            float keyX = usToX(clip.startUs + key.timeUs);
                                            float bottom = rect.bottom;
                                            float level = MathUtils2.clampFloat(key.value / 1.5F, 0.0F, 1.0F);
                                            canvas.drawCircle(keyX, bottom - rect.height() * level, inset, volumeDotPaint);
                                        }
                                    }
                                }
                                // Pan curve: pan times half the height less 2dp is added to the
                                // centre, so positive pan is drawn below the centre line and
                                // negative pan above it.
                                if (SubtitleBubbleRenderer.hasPanKeyframes(clip)) {
                                    Path path = new Path();
                                    float pointX = rect.left;
                                    boolean first = true;
                                    for (; pointX <= rect.right; pointX += inset) {
                                        float pan = SubtitleBubbleRenderer.audioPan(xToUs(pointX), clip);
                                        float centerY = rect.centerY();
                                        float pointY = (rect.height() / 2.0F - 2.0F * density) * pan + centerY;
                                        if (first) {
                                            path.moveTo(pointX, pointY);
                                            first = false;
                                        } else {
                                            path.lineTo(pointX, pointY);
                                        }
                                    }
                                    canvas.drawPath(path, this.panLinePaint);
                                }
                                canvas.restore();
                            }
                        } else if (type == TrackType.VIDEO || type == TrackType.PHOTO) {
                            // Thumbnail strip, clipped to the rounded clip shape. Tiling starts at
                            // the clip's left edge, or at 200dp left of the view when the clip
                            // starts further out. It stops at the clip's right edge or 200dp past
                            // the view.
                            float thumbHeight = rect.height();
                            canvas.save();
                            Path clipPath = this.roundClipPath;
                            clipPath.reset();
                            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
                            canvas.clipPath(clipPath);
                            EditorAssets thumbAssets = this.assets;
                            float clipLeft = rect.left;
                            float overscan = 200.0F * density;
                            float tileX = -overscan;
                            if (!(clipLeft < tileX)) {
                                tileX = clipLeft;
                            }
                            float tileWidth = 28.0F * density;
                            // tileIndex keeps the placeholder stripes aligned to the clip start.
                            // Example at density 2: a clip starting at x -1000 starts tiling at
                            // -400, 600px in, which is tile 10 of the 56px tiles.
                            int tileIndex = (int) ((tileX - clipLeft) / tileWidth);
                            while (tileX < rect.right && tileX < getWidth() + overscan) {
                                Bitmap bitmap;
                                lookup: {
                                    if (thumbAssets != null && clip.source != null) {
                                        long sourceUs = clip.sourceTimeAt(xToUs(tileX));
                                        EditorAssets editorAssets = thumbAssets;
                                        SourceRef source = clip.source;
                                        if (source != null) {
                                            ThumbnailLoader loader = editorAssets.thumbnails;
                                            ConcurrentHashMap cache = loader.cache;
                                            long interval = loader.frameIntervalUs;
                                            String uri = source.uri;
                                            MediaKind2 kind = source.type;
                                            String key;
                                            // Cache keys are the uri with a frame bucket: images
                                            // always use bucket 0, and video uses the source time
                                            // divided by frameIntervalUs. Example: an interval of
                                            // 500000us and a source time of 1.7s give bucket 3.
                                            if (kind == MediaKind2.IMAGE) {
                                                key = uri.concat("@0");
                                            } else {
                                                key = uri + "@" + (sourceUs < 0L ? 0L : sourceUs) / interval;
                                            }
                                            bitmap = (Bitmap) cache.get(key);
                                            if (bitmap == null) {
                                                // On a miss, a background load starts only when the
                                                // uri isn't in failedKeys and loadingKeys.add
                                                // returns true, which keeps repeated frames from
                                                // queueing the same uri.
                                                if (!loader.failedKeys.contains(uri) && loader.loadingKeys.add(uri)) {
                                                    loader.executor.execute(new BackgroundTask6(loader, uri, source, 13));
                                                }
                                                if (kind == MediaKind2.VIDEO) {
                                                    // Fall back to the nearest earlier cached frame.
                                                    if (sourceUs < 0L) {
                                                        sourceUs = 0L;
                                                    }
                                                    // Buckets are scanned downward to 0, one cache
                                                    // lookup each, stopping at the first hit; a miss at
                                                    // every bucket leaves the placeholder stripe.
                                                    for (long frame = sourceUs / interval; frame >= 0L; frame += -1L) {
                                                        bitmap = (Bitmap) cache.get(uri + "@" + frame);
                                                        if (bitmap != null) {
                                                            break lookup;
                                                        }
                                                    }
                                                    bitmap = null;
                                                } else {
                                                    bitmap = null;
                                                }
                                            }
                                        } else {
                                            bitmap = null;
                                        }
                                    } else {
                                        bitmap = null;
                                    }
                                }
                                float nextX;
                                if (bitmap != null) {
                                    float bitmapWidth = bitmap.getWidth();
                                    // A bitmap is scaled to the row height keeping its aspect
                                    // ratio, and the next tile starts at its right edge. Without a
                                    // bitmap, a 28dp stripe alternating between two shades is
                                    // drawn, cut off at the clip's right edge.
                                    float scaledWidth = thumbHeight / bitmap.getHeight() * bitmapWidth;
                                    nextX = scaledWidth + tileX;
                                    canvas.drawBitmap(bitmap, null, new RectF(tileX, rect.top, nextX, rect.bottom), this.bitmapPaint);
                                } else {
                                    clipFillPaint.setColor(tileIndex % 2 == 0 ? 587202559 : 301989887);
                                    float top = rect.top;
                                    nextX = tileWidth + tileX;
                                    float tileRight = rect.right;
                                    if (!(nextX > tileRight)) {
                                        tileRight = nextX;
                                    }
                                    canvas.drawRect(tileX, top, tileRight, rect.bottom, clipFillPaint);
                                }
                                tileX = nextX;
                                tileIndex++;
                            }
                            // A vertical gradient shader covers the whole clip rect, inside the
                            // same rounded mask as the thumbnails.
                            LinearGradient gradient = new LinearGradient(0.0F, rect.top, 0.0F, rect.bottom, 0, -1728053248,
                                    Shader.TileMode.CLAMP);
                            Paint shade = this.gradientPaint;
                            shade.setShader(gradient);
                            canvas.drawRect(rect, shade);
                            canvas.restore();
                        }
                        boolean selected = Intrinsics.areEqual(clipId, selectedClipId);
                        if (selected) {
                            canvas.drawRoundRect(rect, radius, radius, selectedStrokePaint);
                        } else {
                            canvas.drawRoundRect(rect, radius, radius, clipStrokePaint);
                        }
                        float width = right - left;
                        // Trim handles are drawn only on clips wider than 18dp; a selected clip
                        // gets wider handles in the highlight paint.
                        if (width > 18.0F * density) {
                            float handleWidth = selected ? 6.0F * density : 4.0F * density;
                            float handleInset = 6.0F * density;
                            float handleTop = handleInset + clipTop;
                            float leftHandleRight = left + handleWidth;
                            float handleBottom = clipBottom - handleInset;
                            float handleRadius = 2.0F * density;
                            Paint paint = selected ? selectedHandlePaint : handlePaint;
                            canvas.drawRoundRect(left, handleTop, leftHandleRight, handleBottom, handleRadius, handleRadius, paint);
                            canvas.drawRoundRect(right - handleWidth, handleTop, right, handleBottom, handleRadius, handleRadius, paint);
                        }
                        Paint badge = this.badgePaint;
                        if (type == TrackType.VIDEO || type == TrackType.PHOTO) {
                            // Diamond on the cut to the next clip, filled when a transition is set.
                            if (Transitions.nextClipOf(track, clip) != null) {
                                float badgeY = (clipTop + clipBottom) / 2.0F;
                                float size = 5.0F * density;
                                markerPath.reset();
                                markerPath.moveTo(right, badgeY - size);
                                markerPath.lineTo(right + size, badgeY);
                                markerPath.lineTo(right, badgeY + size);
                                markerPath.lineTo(right - size, badgeY);
                                markerPath.close();
                                badge.setStyle(clip.transitionOut != null ? Paint.Style.FILL : Paint.Style.STROKE);
                                badge.setStrokeWidth(1.5F * density);
                                canvas.drawPath(markerPath, badge);
                            }
                        }
                        // Start-edge badge, 14dp inside the clip's start, with the same fill rule
                        // based on transitionIn. A visible badge pushes the label from 8dp to
                        // 24dp.
                        boolean frontBadge = canShowBadge(track, clip);
                        if (frontBadge) {
                            float badgeX = 14.0F * density + usToX(clip.startUs);
                            float badgeY = (clipTop + clipBottom) / 2.0F;
                            markerPath.reset();
                            float size = 5.0F * density;
                            markerPath.moveTo(badgeX, badgeY - size);
                            markerPath.lineTo(badgeX + size, badgeY);
                            markerPath.lineTo(badgeX, badgeY + size);
                            markerPath.lineTo(badgeX - size, badgeY);
                            markerPath.close();
                            badge.setStyle(clip.transitionIn != null ? Paint.Style.FILL : Paint.Style.STROKE);
                            badge.setStrokeWidth(1.2F * density);
                            canvas.drawPath(markerPath, badge);
                        }
                        TextPayload text = clip.text;
                        String label;
                        // Label priority: a text clip shows its text, or Text when blank; a tag
                        // shows @ plus its handle or text; a sticker shows a GIF label or its
                        // value; media shows its file name; anything else shows the track type.
                        if (text != null) {
                            label = text.text;
                            if (Strings.isBlank(label)) {
                                label = "Text";
                            }
                        } else {
                            TagPayload tag = clip.tag;
                            if (tag != null) {
                                String handle = tag.handle;
                                if (handle == null) {
                                    handle = tag.text;
                                }
                                label = "@".concat(handle);
                            } else {
                                StickerData sticker = clip.sticker;
                                if (sticker != null) {
                                    if (GifUrls.isGifUrl(sticker.value)) {
                                        label = "\ud83c\udf9e GIF";
                                    } else {
                                        label = clip.sticker.value;
                                    }
                                } else {
                                    SourceRef source = clip.source;
                                    String sourceName;
                                    if (source != null) {
                                        sourceName = source.name;
                                    } else {
                                        sourceName = null;
                                    }
                                    if (sourceName != null && !Strings.isBlank(sourceName)) {
                                        String prettyName = clip.source.name;
                                        // The name is cut at its first dot, then shortened to 14
                                        // characters plus an ellipsis when it is still over 16.
                                        // Example: holiday.final.mp4 becomes holiday, and a
                                        // 20-character name keeps its first 14.
                                        int dotIndex = Strings.indexOf(prettyName, '.', 0, 6);
                                        if (dotIndex != -1) {
                                            prettyName = prettyName.substring(0, dotIndex);
                                        }
                                        if (prettyName.length() > 16) {
                                            prettyName = Strings.take(14, prettyName).concat("\u2026");
                                        }
                                        label = prettyName.concat(buildClipInfoLabel(clip));
                                    } else {
                                        // No file name: show the track type.
                                        String typeName = type.name().toLowerCase(Locale.ROOT);
                                        if (typeName.length() > 0) {
                                            String capital = String.valueOf(typeName.charAt(0)).toUpperCase(Locale.ROOT);
                                            typeName = capital + typeName.substring(1);
                                        }
                                        label = typeName.concat(buildClipInfoLabel(clip));
                                    }
                                }
                            }
                        }
                        float labelOffset;
                        if (frontBadge) {
                            labelOffset = 24.0F * density;
                        } else {
                            labelOffset = 8.0F * density;
                        }
                        // Text is drawn only on clips wider than 30dp plus the offset minus 8dp,
                        // which is 30dp without a badge and 46dp with one. It is clipped to the
                        // clip, so it never spills onto a neighbour.
                        if (label.length() > 0) {
                            float endPad = 8.0F * density;
                            if (width > 30.0F * density + labelOffset - endPad) {
                                canvas.save();
                                float labelX = left + labelOffset;
                                canvas.clipRect(labelX, clipTop, right - endPad, clipBottom);
                                canvas.drawText(label, labelX, 4.0F * density + (clipTop + clipBottom) / 2.0F, clipLabelPaint);
                                canvas.restore();
                            }
                        }
                    }
                }
                // An empty row gets a 1dp line at time zero.
                if (clips.isEmpty()) {
                    clipFillPaint.setColor(452984831);
                    canvas.drawRoundRect(usToX(0L), clipTop, 1.0F * density + usToX(0L), clipBottom, 0.0F, 0.0F, clipFillPaint);
                }
                // Keyframe diamonds near the clip bottom are drawn after all clips of the row, so
                // neighbouring clip fills can't cover them. Times from collectKeyframeTimes are
                // offsets from the clip start, and diamonds over the header column or right of the
                // view are skipped.
                for (Clip clip : (List<Clip>) clips) {
                    if (!clip.keyframes.isEmpty()) {
                        float markerY = clipBottom - 5.0F * density;
                        float size = 3.5F * density;
                        for (Number time : (List<Number>) ClipAnimator.collectKeyframeTimes(clip)) {
                            long offsetUs = time.longValue();
                            float markerX = usToX(clip.startUs + offsetUs);
                            if (!(markerX < headerRight) && !(markerX > getWidth())) {
                                markerPath.reset();
                                markerPath.moveTo(markerX, markerY - size);
                                markerPath.lineTo(markerX + size, markerY);
                                markerPath.lineTo(markerX, markerY + size);
                                markerPath.lineTo(markerX - size, markerY);
                                markerPath.close();
                                canvas.drawPath(markerPath, keyframeMarkerPaint);
                            }
                        }
                    }
                }
                if (type == TrackType.VIDEO || type == TrackType.PHOTO) {
                    // Shade the time each transition takes.
                    Paint overlap = this.transitionOverlapPaint;
                    overlap.setColor(1442824779);
                    for (Clip clip : (List<Clip>) clips) {
                        Transition out = clip.transitionOut;
                        if (out == null) {
                            continue;
                        }
                        // An out transition is shaded half before and half after the cut. Example:
                        // a 1s transition at a cut at 10s covers 9.5s to 10.5s.
                        if (Transitions.nextClipOf(track, clip) != null) {
                            long half = out.durationUs / 2L;
                            canvas.drawRect(usToX(clip.endUs - half), clipTop, usToX(clip.endUs + half), clipBottom, overlap);
                        }
                    }
                    for (Clip clip : (List<Clip>) clips) {
                        Transition in = clip.transitionIn;
                        if (in == null) {
                            continue;
                        }
                        // An in transition is shaded only on a clip with no previous clip, from
                        // its start for the shorter of the transition and half the clip. Example:
                        // a 2s transition on a 3s clip covers its first 1.5s.
                        if (Transitions.previousClipOf(track, clip) == null) {
                            float startX = usToX(clip.startUs);
                            long startUs = clip.startUs;
                            canvas.drawRect(startX, clipTop, usToX(Math.min(in.durationUs, (clip.endUs - clip.startUs) / 2L) + startUs),
                                    clipBottom, overlap);
                        }
                    }
                }
                float centerY = (clipTop + clipBottom) / 2.0F;
                float textOffset = 4.0F * density;
                float headerRadius = 6.0F * density;
                // The header cell is drawn over the row's left end after its clips, so clips
                // scrolled left slide under the frozen header.
                canvas.drawRoundRect(0.0F, clipTop, headerRight - textOffset, clipBottom, headerRadius, headerRadius,
                        headerBackgroundPaint);
                Track moving = movingTrack;
                // The row being reordered gets a highlight ring.
                if (Intrinsics.areEqual(moving != null ? moving.id : null, trackId)) {
                    float ringInset = 1.0F * density;
                    canvas.drawRoundRect(ringInset, clipTop + ringInset, headerRight - 5.0F * density, clipBottom - ringInset,
                            headerRadius, headerRadius, selectedStrokePaint);
                }
                Set visualTypes = TrackType.VISUAL_TYPES;
                // A visual row shows an eye centred 11dp from the left edge and any other row a
                // speaker. Either icon lies within visibilityToggleWidth, the area whose tap
                // toggles hidden or muted.
                if (visualTypes.contains(type)) {
                    // Eye: open when visible, struck through when hidden.
                    float iconSize = 11.0F * density;
                    boolean hidden = track.hidden;
                    int iconColor;
                    if (hidden) {
                        iconColor = -53871;
                    } else {
                        iconColor = -1929379841;
                    }
                    Paint iconStroke = EyeIcon.stroke;
                    iconStroke.setColor(iconColor);
                    Paint iconFill = EyeIcon.fill;
                    iconFill.setColor(iconColor);
                    iconStroke.setStrokeWidth(0.13F * iconSize);
                    RectF bounds = EyeIcon.bounds;
                    float halfWidth = 0.95F * iconSize / 2.0F;
                    float eyeLeft = iconSize - halfWidth;
                    float halfHeight = 0.6F * iconSize / 2.0F;
                    float eyeTop = centerY - halfHeight;
                    float eyeRight = halfWidth + iconSize;
                    float eyeBottom = halfHeight + centerY;
                    bounds.set(eyeLeft, eyeTop, eyeRight, eyeBottom);
                    canvas.drawArc(bounds, 200.0F, 140.0F, false, iconStroke);
                    canvas.drawArc(bounds, 20.0F, 140.0F, false, iconStroke);
                    canvas.drawCircle(iconSize, centerY, iconSize * 0.15F, iconFill);
                    if (hidden) {
                        canvas.drawLine(eyeLeft, eyeBottom, eyeRight, eyeTop, iconStroke);
                    }
                } else {
                    // Speaker: sound wave when audible, struck through when muted.
                    float iconSize = 11.0F * density;
                    boolean muted = track.muted;
                    int iconColor;
                    if (muted) {
                        iconColor = -53871;
                    } else {
                        iconColor = -1929379841;
                    }
                    Paint iconStroke = SpeakerIcon.stroke;
                    iconStroke.setColor(iconColor);
                    Paint iconFill = SpeakerIcon.fill;
                    iconFill.setColor(iconColor);
                    iconStroke.setStrokeWidth(0.13F * iconSize);
                    float coneHalf = 0.45F * iconSize;
                    float iconLeft = iconSize - coneHalf;
                    Path speaker = SpeakerIcon.path;
                    speaker.reset();
                    float boxHalf = 0.2F * iconSize;
                    float boxTop = centerY - boxHalf;
                    speaker.moveTo(iconLeft, boxTop);
                    float boxRight = 0.25F * iconSize + iconLeft;
                    speaker.lineTo(boxRight, boxTop);
                    float coneRight = 0.55F * iconSize + iconLeft;
                    float coneTop = centerY - coneHalf;
                    speaker.lineTo(coneRight, coneTop);
                    float coneBottom = centerY + coneHalf;
                    speaker.lineTo(coneRight, coneBottom);
                    float boxBottom = boxHalf + centerY;
                    speaker.lineTo(boxRight, boxBottom);
                    speaker.lineTo(iconLeft, boxBottom);
                    speaker.close();
                    canvas.drawPath(speaker, iconFill);
                    if (!muted) {
                        RectF arc = SpeakerIcon.arc;
                        float arcHalf = 0.4F * iconSize;
                        arc.set(0.3F * iconSize + iconLeft, centerY - arcHalf, iconSize * 0.95F + iconLeft, arcHalf + centerY);
                        canvas.drawArc(arc, -40.0F, 80.0F, false, iconStroke);
                    } else {
                        canvas.drawLine(iconLeft, coneBottom, iconSize + coneHalf, coneTop, iconStroke);
                    }
                }
                boolean locked = track.locked;
                // Lock icon at 29dp, row name at 40dp; a locked row tints both in the colour used
                // for hidden and muted icons.
                LockIcon.draw(canvas, 29.0F * density, centerY, 11.0F * density, locked, locked ? -53871 : -1929379841);
                headerTextPaint.setColor(track.locked ? -53871 : -1275068417);
                Project labelProject = this.project;
                String rowName;
                if (labelProject != null) {
                    List tracks = labelProject.tracks;
                    // Each row name numbers the row by its 1-based position in its own group:
                    // captions as C, other visual rows as V and audio rows as A, each group sorted
                    // by its TrackComparator. Example: the third sorted non-caption visual row is
                    // passed as V with 3. A row that isn't found gets index 0.
                    if (type == TrackType.CAPTION) {
                        ArrayList captions = new ArrayList<>();
                        for (Object other : (Iterable) tracks) {
                            if (((Track) other).type == TrackType.CAPTION) {
                                captions.add(other);
                            }
                        }
                        Iterator ordered = ListUtils.sortedWith(captions, new TrackComparator(0)).iterator();
                        int index = 0;
                        while (true) {
                            if (!ordered.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((Track) ordered.next()).id, trackId)) {
                                break;
                            }
                            index++;
                        }
                        index++;
                        rowName = BooleanHashUtils.appendCount("C", index);
                    } else if (visualTypes.contains(type)) {
                        ArrayList videos = new ArrayList<>();
                        for (Object other : (Iterable) tracks) {
                            Track otherTrack = (Track) other;
                            TrackType otherType = otherTrack.type;
                            if (TrackType.VISUAL_TYPES.contains(otherType) && otherTrack.type != TrackType.CAPTION) {
                                videos.add(other);
                            }
                        }
                        Iterator ordered = ListUtils.sortedWith(videos, new TrackComparator(1)).iterator();
                        int index = 0;
                        while (true) {
                            if (!ordered.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((Track) ordered.next()).id, trackId)) {
                                break;
                            }
                            index++;
                        }
                        index++;
                        rowName = BooleanHashUtils.appendCount("V", index);
                    } else {
                        ArrayList audios = new ArrayList<>();
                        for (Object other : (Iterable) tracks) {
                            TrackType otherType = ((Track) other).type;
                            if (TrackType.AUDIO_TYPES.contains(otherType)) {
                                audios.add(other);
                            }
                        }
                        Iterator ordered = ListUtils.sortedWith(audios, new TrackComparator(2)).iterator();
                        int index = 0;
                        while (true) {
                            if (!ordered.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((Track) ordered.next()).id, trackId)) {
                                break;
                            }
                            index++;
                        }
                        index++;
                        rowName = BooleanHashUtils.appendCount("A", index);
                    }
                } else {
                    rowName = "";
                }
                // The ruler paint doubles as the header text paint, so its colour is restored
                // after each row.
                canvas.drawText(rowName, 40.0F * density, textOffset + centerY, headerTextPaint);
                headerTextPaint.setColor(-1929379841);
            }
        }
        // The add buttons sit directly under each section, so they scroll with the rows. The
        // separator under the + V slot marks where the audio rows begin.
        drawAddButton(canvas, videoRowsBottom, "\uff0b V", addVideoRect);
        float sectionBottom = videoRowsBottom + addButtonHeight;
        float smallInset = 3.0F * density;
        float separatorY = sectionBottom - smallInset;
        if (separatorY >= rulerBottom && separatorY <= getHeight()) {
            canvas.drawLine(headerWidth, separatorY, getWidth(), separatorY, separatorPaint);
        }
        drawAddButton(canvas, audioRowsBottom, "\uff0b A", addAudioRect);
        // Line at time zero, drawn only when it isn't under the header column.
        if (zeroX >= headerRight) {
            canvas.drawLine(zeroX, rulerHeight, zeroX, getHeight(), startLinePaint);
        }
        // The ruler background is painted over everything drawn so far, hiding rows scrolled up
        // behind it.
        canvas.drawRect(0.0F, 0.0F, getWidth(), rulerHeight, rulerBackgroundPaint);
        // Pick the smallest tick step (seconds) that keeps labels at least 64dp apart.
        float minTickSpacing = 64.0F * density;
        // Example at density 2, where the minimum spacing is 128px: 160px per second picks 1s. The
        // lowest zoom of 20px per second tries 20, 40 and 100px and picks 10s at 200px. When even
        // 300s would be too close, 300s is used.
        long[] steps = {1L, 2L, 5L, 10L, 15L, 30L, 60L, 120L, 300L};
        long largestStep = steps[8];
        int stepIndex = 0;
        long stepSeconds;
        while (true) {
            if (stepIndex >= 9) {
                stepSeconds = largestStep;
                break;
            }
            stepSeconds = steps[stepIndex];
            if (stepSeconds * pixelsPerSecond >= minTickSpacing) {
                break;
            }
            stepIndex++;
        }
        // Quarter ticks appear only above 180dp per second.
        boolean showMinorTicks = pixelsPerSecond > 180.0F * density;
        long visibleStartUs = xToUs(0.0F);
        long visibleEndUs = xToUs(getWidth());
        double startSeconds = visibleStartUs / 1E06;
        // The first tick is the visible start rounded down to a step multiple, never below 0, and
        // ticks continue until one step past the visible end. Example: a visible start of 37.4s
        // with a 10s step starts at 30s.
        long tickSeconds = (long) (startSeconds < 0.0 ? 0.0 : startSeconds) / stepSeconds * stepSeconds;
        while (true) {
            double tickUsRaw = tickSeconds * 1E06;
            if (Double.isNaN(tickUsRaw)) {
                break;
            }
            long tickUs = Math.round(tickUsRaw);
            double stepUsRaw = stepSeconds * 1E06;
            if (!Double.isNaN(stepUsRaw)) {
                if (tickUs <= Math.round(stepUsRaw) + visibleEndUs) {
                    float tickX = usToX(tickUs);
                    float tickMargin = 40.0F * density;
                    if (tickX <= tickMargin + getWidth() && -tickMargin <= tickX) {
                        float tickBottom = rulerHeight;
                        canvas.drawLine(tickX, tickBottom - 10.0F * density, tickX, tickBottom, majorTickPaint);
                        // Labels are skipped left of timecodeWidth. That field is set further down
                        // in this same method, so the box width from the previous frame applies
                        // here.
                        if (tickX >= timecodeWidth) {
                            // Each label shows the first five characters of TimeFormat's output at
                            // the project frame rate.
                            canvas.drawText(TimeFormat.format(tickUs < 0L ? 0L : tickUs, project.frameRate).substring(0, 5),
                                    smallInset + tickX, 13.0F * density, headerTextPaint);
                        }
                        if (showMinorTicks) {
                            for (int quarter = 1; quarter < 4; quarter++) {
                                float minorX = stepSeconds * pixelsPerSecond * quarter / 4.0F + tickX;
                                float minorBottom = rulerHeight;
                                canvas.drawLine(minorX, minorBottom - 5.0F * density, minorX, minorBottom, minorTickPaint);
                            }
                        }
                    }
                    tickSeconds += stepSeconds;
                    continue;
                }
                // Reached once the tick loop passes the visible end. The timecode box is sized to
                // both texts plus 16dp and covers the ruler's left end; its right edge is saved in
                // timecodeWidth.
                String currentText = TimeFormat.format(playheadUs, project.frameRate).substring(0, 5);
                String totalText = " / ".concat(TimeFormat.format(project.durationUs, project.frameRate).substring(0, 5));
                Paint timecode = this.timecodePaint;
                float currentWidth = timecode.measureText(currentText);
                Paint durationPaint = this.durationTextPaint;
                canvas.drawRoundRect(0.0F, 0.0F, timecodeWidth = 16.0F * density + (durationPaint.measureText(totalText) + currentWidth),
                        rulerHeight, 0.0F, 0.0F, rulerBackgroundPaint);
                float textY = 5.0F * density + rulerBottom / 2.0F;
                float textX = 8.0F * density;
                canvas.drawText(currentText, textX, textY, timecode);
                canvas.drawText(totalText, timecode.measureText(currentText) + textX, textY, durationPaint);
                ProjectSettings settings = project.settings;
                Long inPointUs = settings.inUs;
                Long outPointUs = settings.outUs;
                // A missing in point counts as minus infinity and a missing out point as plus
                // infinity, so only set bounds shade or draw a handle. The shading is clamped to
                // the content area right of the header.
                if (inPointUs != null || outPointUs != null) {
                    // Dim everything outside the in/out range.
                    float inX = inPointUs != null ? usToX(inPointUs.longValue()) : Float.NEGATIVE_INFINITY;
                    float outX = outPointUs != null ? usToX(outPointUs.longValue()) : Float.POSITIVE_INFINITY;
                    float contentLeft = headerWidth;
                    Paint shade = this.outsideRangePaint;
                    if (inX > contentLeft) {
                        float width = getWidth();
                        float shadeRight = inX > width ? width : inX;
                        canvas.drawRect(contentLeft, rulerHeight, shadeRight, getHeight(), shade);
                    }
                    if (outX < getWidth()) {
                        float shadeLeft = outX < headerRight ? headerRight : outX;
                        canvas.drawRect(shadeLeft, rulerHeight, getWidth(), getHeight(), shade);
                    }
                    if (inPointUs != null) {
                        drawRangeHandle(this, canvas, inX, 1);
                    }
                    if (outPointUs != null) {
                        drawRangeHandle(this, canvas, outX, -1);
                    }
                }
                drawMarkers(canvas, project);
                // The playhead is drawn after everything except the scrollbar: a line at the
                // centre from the ruler's bottom to the view's bottom, and a small knob over the
                // ruler's bottom.
                float centerX = getCenterX();
                Paint playhead = this.playheadPaint;
                canvas.drawLine(centerX, rulerHeight, centerX, getHeight(), playhead);
                float knob = 2.0F * density;
                canvas.drawRoundRect(centerX - knob, rulerBottom - 6.0F * density, knob + centerX, knob + rulerBottom, knob, knob,
                        playhead);
                drawScrollbar(canvas, project);
                return;
            }
            Failures.illegalArgument("Cannot round NaN value.");
            return;
        }
        Failures.illegalArgument("Cannot round NaN value.");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ScaleGestureDetector detector = this.scaleDetector;
        // The scale detector sees every event first. A pinch that starts during a press ends that
        // press as a cancel would; after that, pinch events go no further.
        detector.onTouchEvent(event);
        boolean inProgress = detector.isInProgress();
        TouchMode none = TouchMode.NONE;
        int actionMasked = event.getActionMasked();
        // Rewriting the event to ACTION_CANCEL reuses the release path, so a drag or trim already
        // under way is still recorded in history. An undecided press becomes NONE there and
        // produces no tap.
        if (inProgress) {
            if (this.touchMode == none) {
                this.pressedClip = null;
                return true;
            }
            actionMasked = 3;
        }
        TouchMode undecided = TouchMode.UNDECIDED;
        GrabZone body = GrabZone.BODY;
        float rulerBottom = rulerHeight;
        LongPressRunnable clipLongPress = clipLongPressAction;
        LongPressRunnable headerLongPress = headerLongPressAction;
        // actionMasked 0 is ACTION_DOWN (handled in the final branch), 1 is ACTION_UP, 2 is
        // ACTION_MOVE and 3 is ACTION_CANCEL.
        if (actionMasked != 0) {
            TouchMode drag = TouchMode.DRAG;
            float density = this.density;
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    TouchMode mode = this.touchMode;
                    // Track reorder: only rows in the moving track's group, visual or non-visual,
                    // can be targets. Each time the finger reaches another row of the group, the
                    // group is renumbered 0 to n-1 with the moving track placed at that row's
                    // slot.
                    if (mode == TouchMode.TRACK_MOVE) {
                        // Reorder: move the grabbed track to the slot of the row under the finger.
                        float y = event.getY();
                        Project project = this.project;
                        if (project == null) {
                            return true;
                        }
                        Track moving = movingTrack;
                        if (moving == null) {
                            return true;
                        }
                        TrackType movingType = moving.type;
                        Set visualTypes = TrackType.VISUAL_TYPES;
                        ArrayList sameGroup = new ArrayList<>();
                        for (Object item : (Iterable) project.tracks) {
                            TrackType type = ((Track) item).type;
                            if (visualTypes.contains(type) == visualTypes.contains(movingType)) {
                                sameGroup.add(item);
                            }
                        }
                        ArrayList rows = buildLayout(project);
                        Triple hit = null;
                        for (int i = 0; i < rows.size(); i++) {
                            Triple row = (Triple) rows.get(i);
                            TrackType type = ((Track) row.first).type;
                            if (visualTypes.contains(type) == visualTypes.contains(movingType)
                                    && y >= ((Number) row.second).floatValue() && y <= ((Number) row.third).floatValue()) {
                                hit = row;
                                break;
                            }
                        }
                        Track target;
                        if (hit != null) {
                            target = (Track) hit.first;
                        } else {
                            target = null;
                        }
                        if (target != null && !Intrinsics.areEqual(target.id, moving.id)) {
                            Collection sorted = (Collection) ListUtils.sortedWith(sameGroup, new TrackComparator(29));
                            ArrayList reordered = new ArrayList<>(sorted);
                            reordered.remove(moving);
                            int indexOf = reordered.indexOf(target);
                            // Moving down inserts after the target and moving up inserts before
                            // it. Example: with orders A0 B1 C2, A dragged onto C gives [B, C]
                            // plus A after C, so B0 C1 A2. C dragged onto A gives C0 A1 B2.
                            reordered.add(MathUtils2.clampInt(target.order > moving.order ? indexOf + 1 : indexOf, 0, reordered.size()),
                                    moving);
                            int order = 0;
                            for (int i = 0; i < reordered.size(); i++) {
                                ((Track) reordered.get(i)).order = order;
                                order++;
                            }
                            // Each slot change gives haptic feedback and a redraw; the history
                            // entry is made only on release.
                            performHapticFeedback(4);
                            Callback0 edited = this.onEdited;
                            if (edited != null) {
                                edited.invoke();
                            }
                            invalidate();
                            return true;
                        }
                        return true;
                    }
                    TouchMode trimRight = TouchMode.TRIM_R;
                    TouchMode trimLeft = TouchMode.TRIM_L;
                    // Undecided press: nothing happens until the finger is touchSlop px from the
                    // down point. Then pending long presses are cancelled, a body grab takes a
                    // project snapshot for the move's undo entry, and the mode is chosen once for
                    // the rest of the gesture.
                    if (mode == undecided) {
                        if ((float) Math.hypot(event.getX() - this.touchDownX, event.getY() - this.touchDownY) < touchSlop) {
                            return true;
                        }
                        removeCallbacks(headerLongPress);
                        removeCallbacks(clipLongPress);
                        if (this.pressedClip != null && pressedZone == body) {
                            Project project = this.project;
                            if (project != null) {
                                undoSnapshot = ProjectSnapshots.capture(project);
                            }
                        }
                        boolean header = headerPress;
                        // A drag that starts in the header column scrolls the rows vertically.
                        TouchMode next = TouchMode.TRACK_SCROLL;
                        if (!header) {
                            Clip clip = this.pressedClip;
                            if (clip != null && pressedZone == body) {
                                next = drag;
                            } else if (clip != null && pressedZone == GrabZone.LEFT) {
                                next = trimLeft;
                            } else if (clip != null && pressedZone == GrabZone.RIGHT) {
                                next = trimRight;
                            } else {
                                // Ruler drags scrub; elsewhere mostly-horizontal moves scrub and
                                // vertical ones scroll the rows.
                                float y = event.getY();
                                TouchMode scrub = TouchMode.SCRUB;
                                // A drag in the ruler always scrubs. Elsewhere, a move scrubs when
                                // horizontal travel is at least the vertical travel; if it started
                                // left of time zero, horizontal travel must be at least twice the
                                // vertical. Example: dx 30 and dy 20 scrub right of zero but
                                // scroll left of it.
                                if (y < rulerBottom || (!(this.touchDownX < usToX(0L))
                                        || !(Math.abs(event.getX() - this.touchDownX) < Math.abs(event.getY() - this.touchDownY) * 2.0F))
                                        && Math.abs(event.getX() - this.touchDownX) >= Math.abs(event.getY() - this.touchDownY)) {
                                    next = scrub;
                                }
                            }
                        }
                        this.touchMode = next;
                    }
                    // The move is applied at once, including the move that first left the slop.
                    updateDrag(event.getX(), event.getY());
                    float x = event.getX();
                    TouchMode current = this.touchMode;
                    if (current != drag && current != trimLeft && current != trimRight) {
                        return true;
                    }
                    // Only drags and trims auto-scroll, within 48dp of either edge. The task is
                    // posted once on entering the zone, and autoScrolling is cleared on leaving
                    // it.
                    float edge = 48.0F * density;
                    boolean nearEdge;
                    if (!(x > getWidth() - edge) && !(x < edge)) {
                        nearEdge = false;
                    } else {
                        nearEdge = true;
                    }
                    if (nearEdge && !autoScrolling) {
                        autoScrolling = true;
                        postOnAnimation(edgeScrollAction);
                        return true;
                    }
                    if (!nearEdge) {
                        autoScrolling = false;
                        return true;
                    }
                    return true;
                }
                if (actionMasked != 3) {
                    return true;
                }
            }
            // Release or cancel: both long presses are dropped and auto-scroll ends.
            autoScrolling = false;
            removeCallbacks(headerLongPress);
            removeCallbacks(clipLongPress);
            // Ordinal 1 means the press never turned into a gesture and is handled as a tap on
            // release; a cancel does nothing for it.
            // Ordinal 4 ends a track reorder, and ordinals 5 to 7 end a clip drag or trim.
            int ordinal = actionMasked == 3 && this.touchMode == undecided ? none.ordinal() : this.touchMode.ordinal();
            if (ordinal != 1) {
                if (ordinal != 4) {
                    if (ordinal == 5 || ordinal == 6 || ordinal == 7) {
                        Clip clip = this.pressedClip;
                        if (clip != null) {
                            Track track = this.pressedTrack;
                            if (track != null) {
                                ClipRange before = this.pressedRange;
                                if (before != null) {
                                    // pressedTrack reflects any row change during the drag, so the
                                    // after-range carries the new track id.
                                    ClipRange after = new ClipRange(track.id, clip.startUs, clip.endUs, clip.sourceInUs, clip.sourceOutUs);
                                    Project project = this.project;
                                    String snapshot = undoSnapshot;
                                    boolean unchanged = after.equals(before);
                                    String label = "Move";
                                    // A changed move is recorded as a full snapshot pair, because
                                    // resolveOverlaps may change other clips on the pressed row
                                    // and on the linked row. The counts it returns are summed; the
                                    // entry is labelled Move (overwrite) when the sum is over 0,
                                    // and onOverwrite receives the sum.
                                    if (!unchanged && this.touchMode == drag && project != null && snapshot != null) {
                                        // A move may overwrite clips it lands on; record a full snapshot.
                                        int overwritten = SettingsKey.resolveOverlaps(project, track, clip);
                                        Clip linked = this.linkedClip;
                                        Track linkedRow = linkedTrack;
                                        if (linked != null && linkedRow != null) {
                                            overwritten += SettingsKey.resolveOverlaps(project, linkedRow, linked);
                                        }
                                        EditHistory history = this.history;
                                        if (history != null) {
                                            history.push(new HistoryEntry(overwritten > 0 ? "Move (overwrite)" : label, snapshot,
                                                    ProjectSnapshots.capture(project)));
                                        }
                                        if (overwritten > 0) {
                                            ResultCallback9 listener = onOverwrite;
                                            if (listener != null) {
                                                listener.invoke(overwritten);
                                            }
                                        }
                                        undoSnapshot = null;
                                        this.linkedClip = null;
                                        lastSnapUs = Long.MIN_VALUE;
                                        Callback0 edited = this.onEdited;
                                        if (edited != null) {
                                            edited.invoke();
                                        }
                                    } else {
                                        // This branch covers trims, unchanged moves, and moves
                                        // without a project or snapshot. A changed range becomes
                                        // an UndoableEdit labelled Trim or Move, paired with the
                                        // linked clip's edit in one EditOperation when a
                                        // counterpart moved along.
                                        undoSnapshot = null;
                                        if (!after.equals(before)) {
                                            if (this.touchMode != drag) {
                                                label = "Trim";
                                            }
                                            UndoableEdit edit = new UndoableEdit(label, clip.id, before, after);
                                            ObserverRegistry entry = edit;
                                            Clip linked = this.linkedClip;
                                            Track linkedRow = linkedTrack;
                                            ClipRange linkedBefore = linkedRange;
                                            EditHistory history = this.history;
                                            if (history != null) {
                                                history.push(linked != null && linkedRow != null && linkedBefore != null
                                                        ? new EditOperation(1,
                                                        ListUtils.listOf(new UndoableEdit[]{edit,
                                                        new UndoableEdit(label, linked.id, linkedBefore,
                                                                new ClipRange(linkedRow.id, linked.startUs, linked.endUs,
                                                                        linked.sourceInUs, linked.sourceOutUs))}),
                                                        label) : entry);
                                            }
                                        }
                                        this.linkedClip = null;
                                        lastSnapUs = Long.MIN_VALUE;
                                        Callback0 edited = this.onEdited;
                                        if (edited != null) {
                                            edited.invoke();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // End of a track reorder: record it when the order changed.
                    Project project = this.project;
                    if (project != null) {
                        Track moving = movingTrack;
                        if (moving != null) {
                            // Only the moving track's group is compared with orderAtDown, and an
                            // entry is pushed only when the orders differ, so dragging a track
                            // back to its own slot leaves no history entry.
                            ArrayList sameGroup = new ArrayList<>();
                            for (Object item : (Iterable) project.tracks) {
                                TrackType type = ((Track) item).type;
                                Set visualTypes = TrackType.VISUAL_TYPES;
                                boolean contains = visualTypes.contains(type);
                                TrackType movingType = moving.type;
                                if (contains == visualTypes.contains(movingType)) {
                                    sameGroup.add(item);
                                }
                            }
                            int capacity = ListUtils.sizeHint(sameGroup, 10);
                            int initialCapacity = capacity < 16 ? 16 : capacity;
                            LinkedHashMap orders = new LinkedHashMap<>(initialCapacity);
                            for (int i = 0; i < sameGroup.size(); i++) {
                                Track row = (Track) sameGroup.get(i);
                                orders.put(row.id, row.order);
                            }
                            if (!orders.equals(orderAtDown)) {
                                EditHistory history = this.history;
                                if (history != null) {
                                    history.push(new EditOperation(orderAtDown, orders));
                                }
                            }
                            movingTrack = null;
                            Callback0 edited = this.onEdited;
                            if (edited != null) {
                                edited.invoke();
                            }
                            invalidate();
                        }
                    }
                }
            } else if (headerPress) {
                // Header tap: the left icon toggles visibility/mute, the rest toggles the lock.
                Project project = this.project;
                if (project != null) {
                    ArrayList rows = buildLayout(project);
                    Triple hit = null;
                    for (int i = 0; i < rows.size(); i++) {
                        Triple row = (Triple) rows.get(i);
                        if (this.touchDownY >= ((Number) row.second).floatValue() && this.touchDownY <= ((Number) row.third).floatValue()) {
                            hit = row;
                            break;
                        }
                    }
                    Track track;
                    if (hit != null) {
                        track = (Track) hit.first;
                    } else {
                        track = null;
                    }
                    if (track != null) {
                        // The row is found from the finger-down y, so a tap in a gap or slot
                        // changes nothing. The x test measures visibilityToggleWidth from the
                        // view's left edge.
                        if (this.touchDownX < visibilityToggleWidth) {
                            TrackType type = track.type;
                            if (TrackType.VISUAL_TYPES.contains(type)) {
                                track.hidden ^= true;
                            } else {
                                track.muted ^= true;
                            }
                        } else {
                            setTrackLocked(track, !track.locked);
                        }
                        performHapticFeedback(3);
                        Callback0 edited = this.onEdited;
                        if (edited != null) {
                            edited.invoke();
                        }
                        invalidate();
                    }
                }
            } else {
                float downY = this.touchDownY;
                // A tap in the ruler moves the playhead to the tapped time, clamped at 0.
                if (downY < rulerBottom) {
                    long us = xToUs(this.touchDownX);
                    setPlayheadUs(us < 0L ? 0L : us);
                } else {
                    // Transition badge at a clip's end edge.
                    Clip transitionClip = null;
                    // Tap actions in priority order: end-edge badge, start-edge badge, keyframe
                    // marker, then clip selection. The end-badge search looks only at the row
                    // containing the tap, and only if it is an unlocked video or photo row. It
                    // picks the first clip with a next clip whose end lies within 12dp.
                    if (this.onTransitionTap != null) {
                        float downX = this.touchDownX;
                        Project project = this.project;
                        if (project != null) {
                            ArrayList rows = buildLayout(project);
                            for (int i = 0; i < rows.size(); i++) {
                                Triple row = (Triple) rows.get(i);
                                Track track = (Track) row.first;
                                float top = ((Number) row.second).floatValue();
                                float bottom = ((Number) row.third).floatValue();
                                if (!(downY < top) && !(downY > bottom) && !track.locked) {
                                    TrackType type = track.type;
                                    if (type != TrackType.VIDEO && type != TrackType.PHOTO) {
                                        continue;
                                    }
                                    for (Object item : (Iterable) track.clips) {
                                        Clip candidate = (Clip) item;
                                        if (Transitions.nextClipOf(track, candidate) != null
                                                && Math.abs(downX - usToX(candidate.endUs)) <= 12.0F * density) {
                                            transitionClip = candidate;
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Badge for the transition at a clip's start edge.
                    Clip frontClip = null;
                    // The start badge is tried only when no end badge matched. It matches within
                    // 11dp of the diamond's centre, 14dp inside the clip's start, and only where
                    // canShowBadge holds.
                    if (transitionClip == null && this.onFrontTransitionTap != null) {
                        float downX = this.touchDownX;
                        float frontY = this.touchDownY;
                        Project project = this.project;
                        if (project != null) {
                            ArrayList rows = buildLayout(project);
                            Track track = null;
                            for (int i = 0; i < rows.size(); i++) {
                                Triple row = (Triple) rows.get(i);
                                Track candidateTrack = (Track) row.first;
                                float top = ((Number) row.second).floatValue();
                                float bottom = ((Number) row.third).floatValue();
                                if (!(frontY < top) && !(frontY > bottom) && !candidateTrack.locked) {
                                    track = candidateTrack;
                                    break;
                                }
                            }
                            if (track != null) {
                                for (Object item : (Iterable) track.clips) {
                                    Clip candidate = (Clip) item;
                                    if (canShowBadge(track, candidate)
                                            && Math.abs(downX - (14.0F * density + usToX(candidate.startUs))) <= 11.0F * density) {
                                        frontClip = candidate;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Keyframe marker near the bottom edge of a clip.
                    float keyX = this.touchDownX;
                    float keyY = this.touchDownY;
                    Project keyProject = this.project;
                    Long keyframeUs = null;
                    keyframeSearch:
                    if (keyProject != null) {
                        // The keyframe search covers the row containing the tap, locked or not. A
                        // keyframe counts when it is within 8dp horizontally and the tap lies in
                        // the bottom 14dp of the row.
                        ArrayList rows = buildLayout(keyProject);
                        for (int i = 0; i < rows.size(); i++) {
                            Triple row = (Triple) rows.get(i);
                            Track track = (Track) row.first;
                            float top = ((Number) row.second).floatValue();
                            float bottom = ((Number) row.third).floatValue();
                            if (!(keyY < top) && !(keyY > bottom)) {
                                for (Clip clip : track.clips) {
                                    Iterator times = ClipAnimator.collectKeyframeTimes(clip).iterator();
                                    while (times.hasNext()) {
                                        long offsetUs = ((Number) times.next()).longValue();
                                        if (Math.abs(keyX - usToX(clip.startUs + offsetUs)) <= 8.0F * density
                                                && keyY >= bottom - 14.0F * density) {
                                            keyframeUs = clip.startUs + offsetUs;
                                            break keyframeSearch;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (transitionClip != null) {
                        performHapticFeedback(3);
                        ResultCallback9 listener = this.onTransitionTap;
                        if (listener != null) {
                            listener.invoke(transitionClip);
                        }
                    } else if (frontClip != null) {
                        performHapticFeedback(3);
                        ResultCallback9 listener = this.onFrontTransitionTap;
                        if (listener != null) {
                            listener.invoke(frontClip);
                        }
                    } else if (keyframeUs != null) {
                        // A keyframe tap selects whatever clip hitTestClip finds there (none on a
                        // locked row) and jumps the playhead to the keyframe's absolute time.
                        performHapticFeedback(4);
                        Triple hit = hitTestClip(this.touchDownX, this.touchDownY);
                        Clip hitClip;
                        String id;
                        if (hit != null && (hitClip = (Clip) hit.second) != null) {
                            id = hitClip.id;
                        } else {
                            id = null;
                        }
                        setSelectedClipId(id);
                        setPlayheadUs(keyframeUs);
                    } else {
                        // Plain tap: selects the clip under the finger or clears the selection,
                        // then reports a hit clip to onClipTap.
                        Triple hit = hitTestClip(this.touchDownX, this.touchDownY);
                        Clip hitClip;
                        if (hit != null) {
                            hitClip = (Clip) hit.second;
                        } else {
                            hitClip = null;
                        }
                        setSelectedClipId(hitClip != null ? hitClip.id : null);
                        if (hitClip != null) {
                            ResultCallback9 listener = this.onClipTap;
                            if (listener != null) {
                                listener.invoke(hitClip);
                            }
                        }
                    }
                }
            }
            // Gesture state is reset after every release or cancel; movingTrack is cleared only by
            // the reorder branch. Parent interception is allowed again unless a pinch is still
            // running.
            this.touchMode = none;
            this.pressedClip = null;
            this.pressedRange = null;
            headerPress = false;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(inProgress);
                return true;
            }
        } else {
            // ACTION_DOWN: the parent is asked not to intercept, so it can't take over the gesture
            // while this view handles it.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
            lastTouchX = event.getX();
            playheadUsAtDown = playheadUs;
            scrollYAtDown = scrollY;
            // The add buttons act on finger-down and end the gesture there: touchMode NONE makes
            // later moves and the release do nothing.
            if (onAddVideo != null) {
                float x = event.getX();
                float y = event.getY();
                if (addVideoRect.contains(x, y)) {
                    performHapticFeedback(3);
                    Callback0 callback = onAddVideo;
                    if (callback != null) {
                        callback.invoke();
                    }
                    this.touchMode = none;
                    return true;
                }
            }
            if (onAddAudio != null) {
                float x = event.getX();
                float y = event.getY();
                if (addAudioRect.contains(x, y)) {
                    performHapticFeedback(3);
                    Callback0 callback = onAddAudio;
                    if (callback != null) {
                        callback.invoke();
                    }
                    this.touchMode = none;
                    return true;
                }
            }
            // A press counts as a header press only below the ruler and left of headerWidth. A
            // header press skips clip hit testing and arms the header long press.
            headerPress = event.getX() < headerWidth && event.getY() >= rulerBottom;
            this.touchMode = undecided;
            removeCallbacks(headerLongPress);
            removeCallbacks(clipLongPress);
            boolean header = headerPress;
            long timeout = longPressTimeoutMs;
            if (header) {
                postDelayed(headerLongPress, timeout);
            }
            Triple hit;
            if (headerPress) {
                hit = null;
            } else {
                hit = hitTestClip(event.getX(), event.getY());
            }
            if (hit != null) {
                Object hitClip = hit.second;
                // Clips are only draggable when edits can be recorded.
                if (this.history != null) {
                    Track track = (Track) hit.first;
                    this.pressedTrack = track;
                    Clip clip = (Clip) hitClip;
                    this.pressedClip = clip;
                    // Origin values for updateDrag and trimPressedClip, plus the before-range for
                    // undo.
                    dragStartUs = clip.startUs;
                    dragEndUs = clip.endUs;
                    dragSourceInUs = clip.sourceInUs;
                    dragSourceOutUs = clip.sourceOutUs;
                    this.pressedRange = new ClipRange(track.id, clip.startUs, clip.endUs, clip.sourceInUs, clip.sourceOutUs);
                    pressedZone = (GrabZone) hit.third;
                    this.linkedClip = null;
                    Project project = this.project;
                    if (project != null) {
                        // The counterpart joins the gesture only when its row is unlocked;
                        // otherwise linkedClip stays null and the counterpart stays in place.
                        Clip linked = SettingsKey.findCounterpart(project, clip);
                        if (linked != null) {
                            Project current = this.project;
                            LocatedClip location = SettingsKey.findLocation(current, linked.id);
                            Track linkedRow;
                            if (location != null) {
                                linkedRow = location.track;
                            } else {
                                linkedRow = null;
                            }
                            if (linkedRow != null && !linkedRow.locked) {
                                this.linkedClip = linked;
                                linkedTrack = linkedRow;
                                linkedRange = new ClipRange(linkedRow.id, linked.startUs, linked.endUs, linked.sourceInUs, linked.sourceOutUs);
                                linkedStartUs = linked.startUs;
                                linkedEndUs = linked.endUs;
                                linkedSourceInUs = linked.sourceInUs;
                                linkedSourceOutUs = linked.sourceOutUs;
                            }
                        }
                    }
                } else {
                    this.pressedClip = null;
                    pressedZone = null;
                    this.linkedClip = null;
                }
            } else {
                this.pressedClip = null;
                pressedZone = null;
                this.linkedClip = null;
            }
            // The clip long press is armed only for a body grab, 100ms after the system timeout.
            if (this.pressedClip != null && pressedZone == body && onClipLongPress != null) {
                postDelayed(clipLongPress, timeout + 100L);
            }
        }
        return true;
    }

    /** Trims the pressed clip's start or end edge (min length 0.1s), adjusting its source
     *  range by the clip speed and the linked clip along with it. */
    public final void trimPressedClip(float x, boolean leftEdge) {
        // Does nothing without a pressed clip.
        Clip clip = this.pressedClip;
        if (clip == null) {
            return;
        }
        if (leftEdge) {
            long start = dragStartUs;
            // Left trim: the start follows the finger from dragStartUs, is clamped to [0,
            // dragEndUs - 0.1s] and then snapped. The source bound moves by the timeline delta
            // times speed: the in point for a forward clip, the out point for a reversed one.
            // Example: at speed 2, moving the start 0.5s later raises sourceInUs by 1s.
            long snapped = snapTime(MathUtils2.clampLong(pxToUs(x) + start, 0L, dragEndUs - 100000L), clip);
            long delta = snapped - dragStartUs;
            clip.startUs = snapped;
            if (clip.reversed) {
                // The cast to long truncates toward zero, so fractional microseconds are dropped.
                clip.sourceOutUs = dragSourceOutUs - (long) (delta * clip.speed);
            } else {
                clip.sourceInUs = dragSourceInUs + (long) (delta * clip.speed);
            }
            Clip linked = this.linkedClip;
            if (linked != null) {
                // The linked clip gets the same timeline delta, scaled by its own speed and
                // applied according to its own direction.
                linked.startUs = linkedStartUs + delta;
                if (linked.reversed) {
                    linked.sourceOutUs = linkedSourceOutUs - (long) (delta * linked.speed);
                } else {
                    linked.sourceInUs = linkedSourceInUs + (long) (delta * linked.speed);
                }
            }
        } else {
            long end = dragEndUs;
            long rawEnd = pxToUs(x) + end;
            long minEnd = clip.startUs + 100000L;
            // Right trim: the end is held at least 0.1s after the current start, then snapped, and
            // the out point (the in point when reversed) moves by delta times speed. Example: at
            // speed 0.5, moving the end 2s later extends sourceOutUs by 1s.
            long snapped = snapTime(rawEnd < minEnd ? minEnd : rawEnd, clip);
            long delta = snapped - dragEndUs;
            clip.endUs = snapped;
            if (clip.reversed) {
                clip.sourceInUs = dragSourceInUs - (long) (delta * clip.speed);
            } else {
                clip.sourceOutUs = dragSourceOutUs + (long) (delta * clip.speed);
            }
            Clip linked = this.linkedClip;
            if (linked != null) {
                linked.endUs = linkedEndUs + delta;
                if (linked.reversed) {
                    linked.sourceInUs = linkedSourceInUs - (long) (delta * linked.speed);
                } else {
                    linked.sourceOutUs = linkedSourceOutUs + (long) (delta * linked.speed);
                }
            }
        }
        // onEdited runs on every move event of a trim, not only on release.
        Callback0 edited = this.onEdited;
        if (edited != null) {
            edited.invoke();
        }
        invalidate();
    }

    public final long xToUs(float x) {
        // Inverse of usToX, rounded to whole microseconds. Example: with width 1000, 160px per
        // second and the playhead at 10s, x 820 gives 12s.
        long playheadUs = this.playheadUs;
        double offsetUs = (x - getCenterX()) / pixelsPerSecond * 1E06;
        if (!Double.isNaN(offsetUs)) {
            return Math.round(offsetUs) + playheadUs;
        }
        Failures.illegalArgument("Cannot round NaN value.");
        return 0L;
    }

    public final float usToX(long us) {
        // Linear map with the playhead at the centre; times before the playhead fall left of it.
        // Example: with width 1000, 160px per second and the playhead at 10s, 12s maps to 820 and
        // 9s to 340.
        float centerX = getCenterX();
        return (float) ((us - playheadUs) / 1E06) * pixelsPerSecond + centerX;
    }

    public final void setAssets(EditorAssets assets) {
        this.assets = assets;
    }

    public final void setHistory(EditHistory history) {
        this.history = history;
    }

    public final void setOnAddAudio(Callback0 callback) {
        onAddAudio = callback;
    }

    public final void setOnAddMedia(Callback0 callback) {
        onAddMedia = callback;
    }

    public final void setOnAddVideo(Callback0 callback) {
        onAddVideo = callback;
    }

    public final void setOnClipLongPress(ResultCallback9 listener) {
        onClipLongPress = listener;
    }

    public final void setOnClipTap(ResultCallback9 onClipTap) {
        this.onClipTap = onClipTap;
    }

    public final void setOnEdited(Callback0 onEdited) {
        this.onEdited = onEdited;
    }

    public final void setOnEmptyRowLongPress(ResultCallback9 listener) {
        onEmptyRowLongPress = listener;
    }

    public final void setOnFrontTransitionTap(ResultCallback9 onFrontTransitionTap) {
        this.onFrontTransitionTap = onFrontTransitionTap;
    }

    public final void setOnOverwrite(ResultCallback9 listener) {
        onOverwrite = listener;
    }

    public final void setOnPlayheadChanged(ResultCallback9 onPlayheadChanged) {
        this.onPlayheadChanged = onPlayheadChanged;
    }

    public final void setOnSelectionChanged(ResultCallback9 onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
    }

    public final void setOnTransitionTap(ResultCallback9 onTransitionTap) {
        this.onTransitionTap = onTransitionTap;
    }

    /** True while a finger is on the timeline, so the player's position does not move it. */
    public final boolean getScrubbing() {
        return touchMode != TouchMode.NONE;
    }

    /**
     * Brings {@code us} under the playhead line in the middle without telling the playhead
     * listener; the view always draws around the playhead, so there is nothing to animate.
     */
    public final void centerOn(long us, boolean animate) {
        // A negative time is clamped to 0.
        this.playheadUs = us < 0L ? 0L : us;
        invalidate();
    }

    public final void setPlayheadUs(long playheadUs) {
        // Clamps at 0, notifies onPlayheadChanged with the clamped value on every call, even when
        // it is unchanged, then redraws.
        if (playheadUs < 0L) {
            playheadUs = 0L;
        }
        this.playheadUs = playheadUs;
        ResultCallback9 listener = this.onPlayheadChanged;
        if (listener != null) {
            listener.invoke(playheadUs);
        }
        invalidate();
    }

    public final void setProject(Project project) {
        // The next frame lays out rows from the new project, since layout is rebuilt on every
        // draw.
        this.project = project;
        invalidate();
    }

    public final void setSelectedClipId(String selectedClipId) {
        // Notifies onSelectionChanged on every call, including null and unchanged ids.
        this.selectedClipId = selectedClipId;
        ResultCallback9 listener = this.onSelectionChanged;
        if (listener != null) {
            listener.invoke(selectedClipId);
        }
        invalidate();
    }
}
