/*
 * Composites a project's visual tracks at a single timestamp onto a bitmap. renderThumbnail sizes
 * a bitmap and hands it to renderFrame. renderFrame fills or clears the background, sorts the
 * visual tracks and handles each visible one: it draws a transition between two clips, draws the
 * clip under the playhead through drawClip, draws a shape, text, sticker or tag through
 * drawOverlay, or recolours everything already drawn. drawClip$default and drawTransitionClip
 * reset some arguments from a bitmask before calling drawClip, which runs a clip's effects on its
 * source frame and places it with crop, animation, blending and masks. The static srcRect, dstRect
 * and bitmapPaint are rewritten by every drawClip call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Renders project to Bitmap / Canvas
 */
public final class ClipRenderer {
    /**
     * Single shared instance, also passed as the first argument of drawTransitionClip.
     */
    public static final ClipRenderer INSTANCE = new ClipRenderer();

    /**
     * Used by drawClip for the final frame draw; drawClip resets it and sets alpha, colour filter
     * and blend mode again on each call, so no setting carries over from one clip to the next.
     */
    public static final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Crop source and centred destination rectangles reused by drawClip; each call overwrites
     * them, so they hold only the values of the call in progress.
     */
    public static final Rect srcRect = new Rect();
    public static final RectF dstRect = new RectF();

    public static final Paint clearPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    static {
        // DST_OUT keeps destination pixels only where the drawn bitmap is transparent, so a mask
        // bitmap drawn with this paint erases the layer under its opaque parts; renderFrame uses
        // it to cut mask shapes out of a background fill.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * Fits the project canvas into a square of side width while keeping its aspect ratio, then
     * renders one frame with the background filled and no selected track. Example: a 1920x1080
     * canvas with width 320 gives scale 320/1920 and a 320x180 bitmap. Canvas sides below 2 are
     * raised to 2 so the divisor is never zero, and the bitmap is at least 2x2.
     */
    public final Bitmap renderThumbnail(Project project, long timeUs, Context context, MediaProvider mediaProvider, int width) {
        ProjectCanvas c  = project.canvas;
        int cw = Math.max(c.width,  2);
        int ch = Math.max(c.height, 2);

        float scale = width / (float) Math.max(cw, ch);
        int tw = (int) (cw * scale);
        int th = (int) (ch * scale);

        Bitmap result = Bitmap.createBitmap(Math.max(tw, 2), Math.max(th, 2), Bitmap.Config.ARGB_8888);

        renderFrame(result, project, timeUs, context, mediaProvider, null, false);

        return result;
    }

    /**
     * Draws every visible visual track onto bitmap at timeUs, in comparator order. selectedClipId
     * is compared with track ids, and the matching track paints the whole frame with the
     * background before drawing its clip, which hides the tracks drawn before it. isReplaceRamp
     * clears the bitmap to transparent instead of painting the background.
     */
    public final void renderFrame(Bitmap bitmap, Project project, long timeUs, Context context, MediaProvider mediaProvider, String selectedClipId, boolean isReplaceRamp) {
        Canvas canvas = new Canvas(bitmap);

        if (isReplaceRamp) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else {
            int color;

            try {
                // The hex may come with or without a leading '#'. Any parse failure falls back to
                // black, and the same fallback is used wherever the background colour is painted
                // below.
                color = Color.parseColor("#" + Strings.removePrefix(project.canvas.backgroundHex, "#"));
            } catch (Throwable e) {
                color = Color.BLACK;
            }

            canvas.drawColor(color);
        }

        // Sizes come from the target bitmap, not the project canvas, so transitions, clips and
        // overlays scale to whatever resolution the caller allocated.
        float canvasW = bitmap.getWidth();
        float canvasH = bitmap.getHeight();
        RectF canvasRect = new RectF(0f, 0f, canvasW, canvasH);

        List<Track> renderedTracks = new ArrayList<>();

        for (Track row : project.tracks) {
            // Only tracks whose type is in TrackType.VISUAL_TYPES take part; all others are
            // ignored by this renderer.
            if (TrackType.VISUAL_TYPES.contains(row.type)) {
                renderedTracks.add(row);
            }
        }

        // Later entries in the sorted list are painted over earlier ones, so the comparator order
        // is the stacking order.
        List<Track> tracks = ListUtils.sortedWith(renderedTracks, new TrackComparator(28));

        for (Track track : tracks) {
            // Hidden tracks draw nothing, not even a running transition.
            if (track.hidden) {
                continue;
            }

            TrackType type = track.type;

            // Only video and photo tracks look for transitions; every other type goes straight to
            // the single-clip drawing further down.
            if ((type == TrackType.VIDEO) || (type == TrackType.PHOTO)) {
                Zone activeTransition = null;

                List<Clip> clips = track.clips;

                // First pass looks for an out-transition window that contains timeUs. The first
                // match wins and stops the search, and clips without an out-transition or a next
                // clip are skipped.
                for (Clip clip : clips) {
                    Transition tOut = clip.transitionOut;

                    if (tOut == null) {
                        continue;
                    }

                    Clip nextClip = Transitions.nextClipOf(track, clip);

                    if (nextClip == null) {
                        continue;
                    }

                    // The window is centred on the clip's end. Its half-length is capped by half
                    // of each clip's duration, so it never reaches past the middle of either clip.
                    // Example: a 1,000,000 us transition between a 600,000 us clip and a 2,000,000
                    // us clip gives min(500,000, 300,000, 1,000,000) = 300,000, so the window runs
                    // from end-300,000 to end+300,000, and timeUs equal to the end gives progress
                    // 0.5.
                    long transitionHalfUs = tOut.durationUs / 2L;

                    transitionHalfUs = Math.min(transitionHalfUs, clip.durationUs() / 2L);
                    transitionHalfUs = Math.min(transitionHalfUs, nextClip.durationUs() / 2L);

                    // A half of at least 1 keeps the window length, used as a divisor for
                    // progress, above zero.
                    if (transitionHalfUs < 1L) {
                        transitionHalfUs = 1L;
                    }

                    long start = clip.endUs - transitionHalfUs;
                    long end = clip.endUs + transitionHalfUs;

                    if (timeUs >= start) {
                        long duration = end - start;

                        if (timeUs < end) {
                            float progress = (float) (timeUs - start) / (float) duration;

                            progress = MathUtils2.clamp(progress, 0f, 1f);

                            activeTransition = new Zone(clip, nextClip, progress, tOut.type);

                            break;
                        }
                    }
                }

                // Second pass, only when no out-transition applies. An in-transition plays only on
                // a clip that has no previous clip, that is, at the start of the track, and only
                // while timeUs lies inside that clip.
                if (activeTransition == null) {
                    clips = track.clips;

                    for (Clip c : clips) {
                        Transition tIn = c.transitionIn;

                        if (tIn == null) {
                            continue;
                        }

                        if (timeUs < c.startUs) {
                            continue;
                        }

                        if (timeUs >= c.endUs) {
                            continue;
                        }

                        Clip prevClip = Transitions.previousClipOf(track, c);

                        if (prevClip != null) {
                            continue;
                        }

                        // The in-transition length is capped at half the clip and floored at 1.
                        // Example: a 400,000 us transition on a 2,000,000 us clip lasts 400,000
                        // us, so 100,000 us into the clip progress is 0.25. After 400,000 us the
                        // loop moves on and the clip is drawn normally.
                        long duration = tIn.durationUs;

                        long half = c.durationUs() / 2L;
                        duration = Math.min(duration, half);

                        if (duration < 1L) {
                            duration = 1L;
                        }

                        long offset = timeUs - c.startUs;

                        if (offset < duration) {
                            float progress = (float) offset / (float) duration;

                            progress = MathUtils2.clamp(progress, 0f, 1f);

                            activeTransition = new Zone(null, c, progress, tIn.type);

                            break;
                        }
                    }
                }

                if (activeTransition != null) {
                    Clip incomingClip = activeTransition.incoming;
                    Clip outgoingClip = activeTransition.outgoing;

                    // With no outgoing clip, the selected track repaints the background first.
                    // This matches the full-frame fill the selected track gets when it draws a
                    // plain clip.
                    if (outgoingClip == null) {
                        if (Intrinsics.areEqual(track.id, selectedClipId)) {
                            int color;

                            try {
                                color = Color.parseColor("#" + Strings.removePrefix(project.canvas.backgroundHex, "#"));
                            } catch (Throwable e) {
                                color = Color.BLACK;
                            }

                            canvas.drawColor(color);
                        }
                    }

                    float progress = activeTransition.progress;

                    String t = activeTransition.type;

                    // With no outgoing clip, progress for these two types is remapped into 0.5..1,
                    // so only their second, incoming half plays. For example, 0.2 becomes 0.6.
                    if ((outgoingClip == null) && (Intrinsics.areEqual(t, "fadeblack") || Intrinsics.areEqual(t, "flip"))) {
                        progress = (progress / 2f) + 0.5f;
                    }

                    // The skipSubType masks decide which arguments survive: 64 forces opacity to
                    // 1, 128 zeroes the horizontal offset and 256 drops the transform. So 448
                    // keeps none of them, 384 keeps only opacity, 320 keeps only the offset, 192
                    // keeps only the transform, 128 keeps opacity and transform, and 64 keeps
                    // offset and transform.
                    switch (t) {
                        case "slide": {
                            canvas.drawColor(Color.BLACK);

                            // Both clips move left together. The outgoing one is shifted by
                            // progress*W and the incoming one starts W to the right. At progress
                            // 0.5 on a 1080-wide canvas they sit at -540 and +540.
                            float slideOffset = progress * canvasW;

                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, -slideOffset, null, 320);

                            float enterOffset = (1f - progress) * canvasW;

                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, 0f, enterOffset, null, 320);

                            break;
                        }

                        case "zoom": {
                            canvas.drawColor(Color.BLACK);

                            // The outgoing clip grows from 1 to 1.6 while fading out and the
                            // incoming one grows from 0.6 to 1 while fading in. Mask 128 keeps
                            // both opacities and both transforms.
                            float outScale = progress * 0.6f + 1f;
                            float inScale = 0.4f * progress + 0.6f;

                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 1f - progress, 0f, new ClipTransform(outScale, 0f, 0f, 0f, 0f, 0f, 62), 128);
                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, progress, 0f, new ClipTransform(inScale, 0f, 0f, 0f, 0f, 0f, 62), 128);

                            break;
                        }

                        case "blurdissolve": {
                            // The outgoing clip stays fully opaque while its blur rises to 0.8.
                            // The incoming clip fades in on top as its blur falls from 0.8 to 0,
                            // so at progress 0.5 both carry 0.4.
                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, new ClipTransform(0f, 0f, 0f, 0f, progress * 0.8f, 0f, 47), 192);
                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, progress, 0f, new ClipTransform(0f, 0f, 0f, 0f, (1f - progress) * 0.8f, 0f, 47), 128);

                            break;
                        }

                        case "push": {
                            canvas.drawColor(Color.BLACK);

                            // Vertical counterpart of slide. The offsets are fractions of the
                            // canvas height and travel inside the ClipTransform, because the
                            // offset argument only moves along x. The outgoing clip leaves upward
                            // and the incoming one rises from below, both fully opaque.
                            float outOffset = -progress * canvasH;

                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, new ClipTransform(0f, 0f, 0f, outOffset, 0f, 0f, 55), 192);

                            float inOffset = (1f - progress) * canvasH;

                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, new ClipTransform(0f, 0f, 0f, inOffset, 0f, 0f, 55), 192);

                            break;
                        }

                        case "glitch": {
                            // sin(pi*progress) rises from 0 to 1 at the midpoint and falls back to
                            // 0, so the glitch is strongest when the clips are half swapped. The
                            // incoming clip fades in over the opaque outgoing one.
                            float glitchIntensity = (float) Math.sin((double) progress * Math.PI);

                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, new ClipTransform(0f, 0f, 0f, 0f, 0f, glitchIntensity, 31), 192);

                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, progress, 0f, new ClipTransform(0f, 0f, 0f, 0f, 0f, glitchIntensity, 31), 128);

                            break;
                        }

                        case "fadeblack": {
                            canvas.drawColor(Color.BLACK);

                            // Over black, the first half fades the outgoing clip out with opacity
                            // 1-2p and the second half fades the incoming clip in with (p-0.5)*2.
                            // At p 0.75 the incoming clip is at 0.5, and the two clips never show
                            // at the same time.
                            if (progress < 0.5f) {
                                drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 1f - progress * 2f, 0f, null, 384);
                            } else {
                                drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, (progress - 0.5f) * 2f, 0f, null, 384);
                            }

                            break;
                        }

                        case "spin": {
                            canvas.drawColor(Color.BLACK);

                            // The outgoing clip scales from 1 to 1.3, turns from 0 to 90 degrees
                            // and fades out. The incoming clip turns from -90 to 0 degrees at
                            // scale 1 while fading in.
                            float spinOutScale = 0.3f * progress + 1f;

                            float spinOutAngle = progress * 90f;

                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 1f - progress, 0f, new ClipTransform(spinOutScale, spinOutAngle, 0f, 0f, 0f, 0f, 60), 128);

                            float spinInAngle = ((1f - progress) * -90f);

                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, progress, 0f, new ClipTransform(1f, spinInAngle, 0f, 0f, 0f, 0f, 60), 128);

                            break;
                        }

                        case "circle": {
                            // The outgoing clip is drawn whole, then the incoming one only inside
                            // a circle growing from the canvas centre. The radius reaches half the
                            // diagonal at progress 1, where the circle touches the corners; on
                            // 1080x1920 that is about 1101 pixels. save and restoreToCount confine
                            // the clip path to the incoming draw.
                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, null, 448);

                            int count = canvas.save();

                            Path clipPath = new Path();

                            float centerX = canvasW / 2f;
                            float centerY = canvasH / 2f;

                            float maxRadius = (float) Math.hypot(canvasW, canvasH);

                            float radius = (progress * maxRadius) / 2f;

                            clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);

                            canvas.clipPath(clipPath);

                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, null, 448);

                            canvas.restoreToCount(count);

                            break;
                        }

                        case "wipe": {
                            // Same pattern as circle, but the incoming clip is revealed in a
                            // rectangle growing from the left edge, progress*W pixels wide.
                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, null, 448);

                            int count = canvas.save();

                            canvas.clipRect(0f, 0f, progress * canvasW, canvasH);

                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, null, 448);

                            canvas.restoreToCount(count);

                            break;
                        }

                        case "flip": {
                            canvas.drawColor(Color.BLACK);

                            // cos(pi*p) goes from 1 through 0 at the midpoint to -1. The first
                            // half squeezes the outgoing clip horizontally, and the second half
                            // uses the negated value so the incoming clip widens back to 1. Both
                            // are floored at 0.01, so the scale never becomes zero or mirrored.
                            float flipScaleX = (float) Math.cos((double) progress * Math.PI);

                            if (progress < 0.5f) {
                                if (flipScaleX < 0.01f) {
                                    flipScaleX = 0.01f;
                                }

                                drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, new ClipTransform(0f, 0f, flipScaleX, 0f, 0f, 0f, 59), 192);
                            } else {
                                float flipInScaleX = -flipScaleX;

                                if (flipInScaleX < 0.01f) {
                                    flipInScaleX = 0.01f;
                                }

                                drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, new ClipTransform(0f, 0f, flipInScaleX, 0f, 0f, 0f, 59), 192);
                            }

                            break;
                        }

                        case "whip": {
                            canvas.drawColor(Color.BLACK);

                            // easeOut is the smoothstep 3p^2-2p^3, slow at both ends and fast in
                            // the middle. Both clips slide left by that fraction of the width and
                            // share a motion blur of 0.7*sin(pi*p). At p 0.5, easeOut is 0.5 and
                            // the blur is 0.7.
                            float whipBlur = (float) Math.sin((double) progress * Math.PI) * 0.7f;

                            float easeOut = (3f - progress * 2f) * (progress * progress);

                            float outOffset = -easeOut * canvasW;
                            float inOffset = (1f - easeOut) * canvasW;

                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, outOffset, new ClipTransform(0f, 0f, 0f, 0f, whipBlur, 0f, 47), 64);
                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, 0f, inOffset, new ClipTransform(0f, 0f, 0f, 0f, whipBlur, 0f, 47), 64);

                            break;
                        }

                        default: {
                            // Any other type, including unrecognised ones, cross-fades: the
                            // outgoing clip is fully opaque and the incoming one is drawn on top
                            // at progress opacity.
                            drawTransitionClip(this, canvas, activeTransition, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, null, 448);
                            drawClip$default(canvas, incomingClip, timeUs, canvasW, canvasH, mediaProvider, progress, 0f, null, 384);

                            break;
                        }
                    }

                    // A running transition replaces this track's normal single-clip draw for this
                    // frame.
                    continue;
                }
            }

            // Without a transition only the clip under timeUs is drawn, and a gap in the track
            // draws nothing.
            Clip clip = track.clipAt(timeUs);

            if (clip == null) {
                continue;
            }

            List<MaskLayer> masks = clip.masks;

            List<Effect> effects = clip.effects;
            ElementType clipType = clip.kind;

            if (Intrinsics.areEqual(track.id, selectedClipId)) {
                // An unmodified clip on the selected track only gets the background, with its masks cut out
                fullRender:
                {
                    // Every nested check must pass for the short path: not a photo, no keyframes,
                    // not generated, not reversed, no ramp, an identity transform with a
                    // whole-turn orientation, a full crop and no chroma key. Any failure drops to
                    // the full draw after the labelled block.
                    if ((clipType != ElementType.PHOTO) && clip.keyframes.isEmpty()) {
                        if (!ClipAnalyzer.isGenerated(clip) && !clip.reversed && clip.ramp.isEmpty()) {
                            OffsetSettings transform = clip.transform;

                            if ((transform.scale == 1f) && (transform.cx == 0.5f) && (transform.cy == 0.5f) && (transform.rotation == 0f) && !transform.flipX && !transform.flipY && (transform.orientation % 360 == 0)) {
                                CropRect crop = transform.crop;

                                if ((crop.left == 0f) && (crop.top == 0f) && (crop.width == 1f) && (crop.height == 1f)) {
                                    if (ChromaKeyUtils.findChromaKeyEffect(clip) == null) {
                                        // Any enabled cutout, face blur or FX effect forces the
                                        // full draw.
                                        for (Effect effect : effects) {
                                            if (effect.enabled) {
                                                String effectType = effect.type;

                                                if (Intrinsics.areEqual(effectType, "ai.cutout") || Intrinsics.areEqual(effectType, "fx.faceblur")) {
                                                    break fullRender;
                                                }

                                                if (VisualEffects.isFxKey(effectType)) {
                                                    break fullRender;
                                                }
                                            }
                                        }

                                        // Passes unless the clip is a video marked smooth and
                                        // slowed below speed 1.
                                        if ((clipType != ElementType.VIDEO) || !Intrinsics.areEqual(clip.meta.get("smooth"), "1") || !(clip.speed < 1f) && clip.ramp.isEmpty()) {
                                            Effect lookEffect = null;

                                            for (Effect effect : effects) {
                                                if (effect.enabled && Intrinsics.areEqual(effect.type, "filter.look")) {
                                                    lookEffect = effect;

                                                    break;
                                                }
                                            }

                                            adjusted:
                                            {
                                                // A look other than none with positive intensity
                                                // counts as a change and forces the full draw. A
                                                // missing lookId counts as none, and a missing
                                                // intensity counts as 1.
                                                if (lookEffect != null) {
                                                    String lookId = lookEffect.stringParams.get("lookId");

                                                    if (lookId == null) {
                                                        lookId = "none";
                                                    }

                                                    if (!lookId.equals("none")) {
                                                        float lookIntensity = 1f;

                                                        Float intensity = lookEffect.params.get("intensity");

                                                        if (intensity != null) {
                                                            lookIntensity = intensity;
                                                        }

                                                        if (lookIntensity > 0f) {
                                                            break adjusted;
                                                        }
                                                    }
                                                }

                                                Effect adjustEffect = null;

                                                for (Effect effect : effects) {
                                                    if (effect.enabled && Intrinsics.areEqual(effect.type, "adjust.color")) {
                                                        adjustEffect = effect;

                                                        break;
                                                    }
                                                }

                                                // The colour adjustment counts as neutral only when
                                                // none of the tone, curve, HSL, detail, vignette or
                                                // grain checks fire, the listed keys read 0 through
                                                // PhotoAdjuster.getValue, and every stored value is
                                                // exactly 0.
                                                if (adjustEffect != null) {
                                                    Map<String, Float> adj = adjustEffect.params;

                                                    Map<String, String> stringParams = adjustEffect.stringParams;

                                                    if (PhotoAdjuster.hasToneOrCurve(adj, stringParams) || PhotoAdjuster.hasHslAdjustments(adj) || PhotoAdjuster.hasDetailEnhancement(adj) || PhotoAdjuster.hasVignetteOrGrain(adj)) {
                                                        break adjusted;
                                                    }

                                                    List<String> basicKeys = ListFactory.asList(new String[]{"exposure", "vibrance", "temperature", "tint", ""});

                                                    for (String key : basicKeys) {
                                                        if (PhotoAdjuster.getValue(key, adj) != 0f) {
                                                            break adjusted;
                                                        }
                                                    }

                                                    for (Float value : adj.values()) {
                                                        if (value != 0f) {
                                                            break adjusted;
                                                        }
                                                    }
                                                }

                                                // In a separate layer the background covers
                                                // everything drawn so far, and each mask erases it
                                                // through clearPaint, so lower tracks stay visible
                                                // only under the mask shapes. Without masks this
                                                // path draws nothing for the track.
                                                if (!masks.isEmpty()) {
                                                    int layer = canvas.saveLayer(0f, 0f, canvasW, canvasH, null);

                                                    int color;

                                                    try {
                                                        color = Color.parseColor("#" + Strings.removePrefix(project.canvas.backgroundHex, "#"));
                                                    } catch (Throwable e) {
                                                        color = Color.BLACK;
                                                    }

                                                    canvas.drawColor(color);

                                                    for (MaskLayer mask : masks) {
                                                        // Masks are rendered at canvas size, at least 1x1.
                                                        int mw = Math.max((int) canvasW, 1);
                                                        int mh = Math.max((int) canvasH, 1);

                                                        Bitmap maskBitmap = VisualEffects.renderMask(mw, mh, mask);

                                                        canvas.drawBitmap(maskBitmap, 0f, 0f, clearPaint);
                                                    }

                                                    canvas.restoreToCount(layer);
                                                }

                                                // Skips the full draw that follows the block.
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Full draw for the selected track: the background goes over everything drawn so
                // far, then the clip is drawn with all arguments at their defaults.
                int color;

                try {
                    color = Color.parseColor("#" + Strings.removePrefix(project.canvas.backgroundHex, "#"));
                } catch (Throwable e) {
                    color = Color.BLACK;
                }

                canvas.drawColor(color);

                drawClip$default(canvas, clip, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, null, 448);

                continue;
            }

            // Other tracks dispatch on the position of their type in the enum. The first two
            // positions draw the clip as media, the next four draw overlays, the next two recolour
            // the finished image beneath, and any later position draws nothing.
            switch (type.ordinal()) {
                case 0:
                case 1: {
                    drawClip$default(canvas, clip, timeUs, canvasW, canvasH, mediaProvider, 0f, 0f, null, 448);

                    break;
                }

                case 2:
                case 3:
                case 4:
                case 5: {
                    drawOverlay(canvas, context, clip, canvasRect, timeUs);

                    break;
                }

                case 6:
                case 7: {
                    // The colour matrix applies to a snapshot of everything drawn so far. The
                    // canvas is cleared and the copy is drawn back through the filter, so source
                    // and target are different bitmaps, and the copy is recycled right after.
                    ColorMatrix colorMatrix = buildColorMatrix(clip);

                    if (colorMatrix != null) {
                        Bitmap fakeSource = bitmap.copy(Bitmap.Config.ARGB_8888, false);

                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

                        canvas.drawBitmap(fakeSource, 0f, 0f, paint);

                        fakeSource.recycle();
                    }

                    Effect adjustEffect = null;

                    for (Effect effect : effects) {
                        if (effect.enabled && Intrinsics.areEqual(effect.type, "adjust.color")) {
                            adjustEffect = effect;

                            break;
                        }
                    }

                    if (adjustEffect != null) {
                        Map<String, Float> adj = adjustEffect.params;

                        Map<String, String> str = adjustEffect.stringParams;

                        // applyAdjustments may return the same bitmap. Only a different result
                        // replaces the canvas contents.
                        Bitmap adjusted = PhotoAdjuster.applyAdjustments(bitmap, adj, str);

                        if (adjusted != bitmap) {
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            canvas.drawBitmap(adjusted, 0f, 0f, null);
                        }

                        // Vignette and grain are painted over the whole frame here, not over a
                        // single clip's rectangle.
                        if (PhotoAdjuster.hasVignetteOrGrain(adj)) {
                            RectF dst = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());

                            PhotoAdjuster.applyVignetteAndGrain(canvas, dst, adj);
                        }
                    }

                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Draws one clip for timeUs in these steps: fetch the source frame, optionally blend it with
     * the next frame, run the enabled effects in list order, add transition blur and glitch, then
     * draw it with crop, cover scaling, animation, orientation, flips, opacity, colour matrix,
     * blend mode, vignette, flash and masks. opacityMultiplier and offsetAddX come from
     * transitions, and clipTransform may be null. A clip without a source, or a null frame, draws
     * nothing.
     */
    public static void drawClip(Canvas canvas, Clip clip, long timeUs, float canvasWidth, float canvasHeight, MediaProvider mediaProvider, float opacityMultiplier, float offsetAddX, ClipTransform clipTransform) {
        SourceRef source = clip.source;

        if (source == null) {
            return;
        }

        List<MaskLayer> masks = clip.masks;

        ElementType clipType = clip.kind;

        List<Effect> effects = clip.effects;

        String clipId = clip.id;

        long sourceTimeUs = 0L;

        // Only video maps timeline time to source time; every other kind requests the frame at
        // time 0.
        if (clipType == ElementType.VIDEO) {
            sourceTimeUs = clip.sourceTimeAt(timeUs);
        }

        MediaProvider frameProvider = mediaProvider;

        Bitmap frame = frameProvider.frameAt(source, sourceTimeUs);

        if (frame == null) {
            return;
        }

        long offsetUs = timeUs - clip.startUs;

        // frameKey ties cache entries to the clip and the source timestamp, so two clips sharing
        // one source keep separate entries.
        String frameKey = clipId + ":" + sourceTimeUs;

        // Smooth slow motion: cross-fade towards the next frame
        if (clipType == ElementType.VIDEO && Intrinsics.areEqual(clip.meta.get("smooth"), "1") &&
                (clip.speed < 1f || !clip.ramp.isEmpty())) {
            // Example: sourceTimeUs 50,000 with a 33,333 us frame leaves a remainder of 16,667, so
            // alpha is about 0.5 and the next frame is mixed in at half strength.
            long frameUs = 1_000_000L / 30L; // one frame at 30 fps
            float alpha = (sourceTimeUs % frameUs) / (float) frameUs;

            // Below 5% the current frame is used unchanged.
            if (alpha > 0.05f) {
                Bitmap nextFrame = frameProvider.frameAt(source, sourceTimeUs + frameUs);

                // Blending is skipped when the next frame is missing, is the same bitmap, or
                // differs in size.
                if (nextFrame != null && nextFrame != frame &&
                        nextFrame.getWidth() == frame.getWidth() && nextFrame.getHeight() == frame.getHeight()) {
                    // Alpha is quantised into 20 steps for the cache key; alpha 0.37 gives step 7,
                    // so nearby times reuse one blended bitmap.
                    String keyBlend = "blend:" + frameKey + ":" + ((int) (20f * alpha));
                    LruCache blendCache = VisualEffects.effectCache;
                    Bitmap blended = (Bitmap) blendCache.get(keyBlend);

                    if (blended != null) {
                        frame = blended;
                    } else {
                        // The copy leaves frame untouched, and nextFrame is drawn over it at
                        // alpha, which for opaque frames gives frame*(1-alpha)+next*alpha.
                        Bitmap blend = VisualEffects.copyBitmap(frame);
                        Canvas c = new Canvas(blend);
                        Rect dst = new Rect(0, 0, frame.getWidth(), frame.getHeight());
                        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
                        p.setAlpha((int) (MathUtils2.clamp(alpha, 0f, 1f) * 255));
                        c.drawBitmap(nextFrame, null, dst, p);
                        blendCache.put(keyBlend, blend);
                        frame = blend;
                    }
                }
            }
        }

        // The first enabled colour adjustment is remembered for the vignette and grain step after
        // drawing; its pixel work runs in the effect loop below.
        Effect adjustEffect = null;

        for (Effect effect : effects) {
            if (effect.enabled && Intrinsics.areEqual(effect.type, "adjust.color")) {
                adjustEffect = effect;

                break;
            }
        }

        // Effects run in list order and each one feeds the next, so reordering effects changes the
        // result.
        for (Effect effect : effects) {
            if (!effect.enabled) {
                continue;
            }

            String effectType = effect.type;
            Map<String, Float> params = effect.params;

            switch (effectType) {
                case "fx.faceblur": {
                    Float amountParam = params.get("amount");
                    // amount defaults to 0.5. The key includes the clip, source time and amount,
                    // so a changed amount gives a different key.
                    float amount = amountParam != null ? amountParam : 0.5f;

                    String keyFx = clipId + ":" + sourceTimeUs;

                    frame = MediaAudioUtils.loadThumbnail("face:" + keyFx + ":" + amount, frame, new BitmapProcessor(0, frame), new DetectionRenderer(frame, amount, 0));

                    continue;
                }

                case "chroma.key": {
                    LruCache chromaCache = ChromaKeyUtils.DEFAULT_CONFIG;
                    Float hueParam = params.get("");
                    // Hue defaults to 120 degrees, and tolerance and softness default to 0.3, both
                    // clamped to 0..1. The cache key uses the identity hash and generation id of
                    // the incoming bitmap, so it hits only for the same bitmap in the same pixel
                    // state.
                    float hue = hueParam != null ? hueParam : 120f;
                    Float tolParam = params.get("");
                    float tol = MathUtils2.clamp(tolParam != null ? tolParam : 0.3f, 0f, 1f);
                    Float softParam = params.get("soft");
                    float soft = MathUtils2.clamp(softParam != null ? softParam : 0.3f, 0f, 1f);

                    String key = System.identityHashCode(frame) + ":" + frame.getGenerationId() + ":" + hue + "," + tol + "," + soft;
                    Bitmap cachedResult = (Bitmap) chromaCache.get(key);

                    if (cachedResult != null) {
                        frame = cachedResult;

                        continue;
                    }

                    // 32x32x32 RGB lookup of the alpha to keep, reused while the settings stay the same
                    String lutKey = hue + "," + tol + "," + soft;
                    byte[] lut = ChromaKeyUtils.scratchBuffer;

                    // The table is rebuilt only when the settings string differs from the last
                    // build, so one shared table serves every clip with the same settings. The
                    // defaults give innerRange 8+0.3*60 = 26 and edgeRange 0.3*40+4 = 16: hues
                    // within 26 degrees of the key are removed fully, and the match fades to
                    // nothing at 42 degrees.
                    if (lut == null || !Intrinsics.areEqual(ChromaKeyUtils.lastValue, lutKey)) {
                        float innerRange = 8f + tol * 60f;
                        float edgeRange = 40f * soft + 4f;

                        lut = new byte[32768];
                        float[] hsv = new float[3];

                        for (int r = 0; r < 32; r++) {
                            for (int g = 0; g < 32; g++) {
                                for (int b = 0; b < 32; b++) {
                                    // Each 5-bit channel value is expanded to 0..255, so 31 maps
                                    // to 255, before converting to HSV.
                                    Color.RGBToHSV(r * 255 / 31, g * 255 / 31, b * 255 / 31, hsv);

                                    float hueDistance = Math.abs(hsv[0] - hue);

                                    // Hue distance wraps around the circle, so 350 against 10
                                    // degrees gives 20, not 340.
                                    if (hueDistance > 180f) {
                                        hueDistance = 360f - hueDistance;
                                    }

                                    float hueMatch = hueDistance <= innerRange ? 1f
                                            : hueDistance >= innerRange + edgeRange ? 0f
                                            : 1f - (hueDistance - innerRange) / edgeRange;

                                    // Stores the alpha to keep: 1 minus the hue match times ramps
                                    // on saturation (0 at 0.18, full from 0.40) and on value (0 at
                                    // 0.12, full from 0.30). Grey, dark or weakly coloured pixels
                                    // are therefore kept even at the key hue. Pure green with hue
                                    // 120 has distance 0, saturation 1 and value 1, so it keeps 0.
                                    lut[(r << 10) | (g << 5) | b] = (byte) MathUtils2.clampInt((int) ((1f - hueMatch
                                            * MathUtils2.clamp((hsv[1] - 0.18f) / 0.22f, 0f, 1f)
                                            * MathUtils2.clamp((hsv[2] - 0.12f) / 0.18f, 0f, 1f)) * 255f), 0, 255);
                                }
                            }
                        }

                        ChromaKeyUtils.scratchBuffer = lut;
                        ChromaKeyUtils.lastValue = lutKey;
                    }

                    int width = frame.getWidth();
                    int height = frame.getHeight();
                    int count = width * height;
                    int[] pixels = new int[count];

                    frame.getPixels(pixels, 0, width, 0, 0, width, height);

                    for (int i = 0; i < count; i++) {
                        int pixel = pixels[i];
                        int pixelAlpha = pixel >>> 24;

                        // Fully transparent pixels are skipped. The rest look up the top five bits
                        // of each channel, so pure green 0xFF00FF00 maps to index 31<<5 = 992.
                        if (pixelAlpha != 0) {
                            int keep = lut[(((pixel >> 16) & 0xff) >> 3) << 10 | (((pixel >> 8) & 0xff) >> 3) << 5
                                    | (pixel & 0xff) >> 3] & 0xff;

                            if (keep != 255) {
                                // The new alpha scales the old one: keep 128 on alpha 255 gives
                                // 128. Colour bits stay as they were.
                                pixels[i] = (pixel & 0xffffff) | ((keep * pixelAlpha / 255) << 24);
                            }
                        }
                    }

                    // The keyed result is a new bitmap, so the input frame is left as it was; the
                    // result is cached under the key built above.
                    frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    frame.setPixels(pixels, 0, width, 0, 0, width, height);
                    chromaCache.put(key, frame);

                    continue;
                }

                case "adjust.color": {
                    Map<String, String> stringParams = effect.stringParams;

                    // The adjusted bitmap replaces frame for the effects that follow.
                    frame = PhotoAdjuster.applyAdjustments(frame, params, stringParams);

                    continue;
                }

                case "ai.cutout": {
                    Float featherParam = params.get("feather");
                    float feather = featherParam != null ? featherParam : 0.3f;

                    String keyCutout = clipId + ":" + sourceTimeUs;

                    frame = MediaAudioUtils.loadThumbnail("" + keyCutout + ":" + feather, frame, new BitmapProcessor(1, frame), new DetectionRenderer(frame, feather, 1));

                    continue;
                }

                default:
                    break;
            }

            // Remaining FX types go through VisualEffects.applyEffect with amount defaulting to
            // 0.5 and the clip-relative time, so time-based effects animate from the clip's start.
            if (VisualEffects.isFxKey(effectType)) {
                String stripped = Strings.removePrefix(effectType, "");

                Float amountParam = params.get("amount");
                float amount = amountParam != null ? amountParam : 0.5f;

                frame = VisualEffects.applyEffect(frame, stripped, amount, offsetUs, frameKey);
            }
        }

        // Transition blur and glitch run after the clip's own effects, under keys derived from
        // frameKey.
        if (clipTransform != null) {
            float localBlur = clipTransform.blur;

            if (localBlur > 0f) {
                frame = VisualEffects.applyEffect(frame, "blur", localBlur, offsetUs, frameKey.concat(""));
            }
        }

        if (clipTransform != null) {
            float localGlitch = clipTransform.glitch;

            if (localGlitch > 0f) {
                frame = VisualEffects.applyEffect(frame, "glitch", localGlitch, offsetUs, frameKey.concat(""));
            }
        }

        float shakeX = 0f;
        float shakeY = 0f;
        float flashAlpha = 0f;

        // Shake and strobe change no pixels. They add offsets scaled to the canvas size and a
        // flash level, and the largest flash among them is kept.
        for (Effect effect : effects) {
            if (!effect.enabled) {
                continue;
            }

            String effectType = effect.type;

            if (Intrinsics.areEqual(effectType, "fx.shake") || Intrinsics.areEqual(effectType, "fx.strobe")) {
                String effectName = Strings.removePrefix(effectType, "");
                Float amountParam = effect.params.get("amount");
                float amount = amountParam != null ? amountParam : 0.5f;

                Motion offset = VisualEffects.frameOffsetFor(effectName, amount, offsetUs);
                shakeX += offset.dx * canvasWidth;
                shakeY += offset.dy * canvasHeight;

                flashAlpha = Math.max(flashAlpha, offset.flash);
            }
        }

        int saveLayerCount = -1;

        // The layer opens before drawing, so the masks applied after the transform is restored
        // affect only this clip's pixels.
        if (!masks.isEmpty()) {
            saveLayerCount = canvas.saveLayer(0f, 0f, canvasWidth, canvasHeight, null);
        }

        int bitmapWidth = frame.getWidth();
        int bitmapHeight = frame.getHeight();

        CropRect crop = clip.transform.crop;

        // Crop fractions become a pixel rectangle at least one pixel wide and tall and inside the
        // bitmap. Example: width 1920 with left 0.25 and width 0.5 gives cropX 480 and cropW 960.
        int cropX = MathUtils2.clampInt((int) (crop.left * bitmapWidth), 0, bitmapWidth - 1);
        int cropY = MathUtils2.clampInt((int) (crop.top * bitmapHeight), 0, bitmapHeight - 1);
        int cropW = MathUtils2.clampInt((int) (crop.width * bitmapWidth), 1, bitmapWidth - cropX);
        int cropH = MathUtils2.clampInt((int) (crop.height * bitmapHeight), 1, bitmapHeight - cropY);

        Rect sourceRect = srcRect;
        sourceRect.set(cropX, cropY, cropX + cropW, cropY + cropH);

        // Keyframes and animations resolve position, scale, rotation, opacity and reveal at
        // timeUs.
        Transform2 animatedTransform = ClipAnimator.evaluateAt(timeUs, clip);

        // A quarter-turn orientation swaps the crop's width and height when fitting.
        boolean isRotated90 = (clip.transform.orientation % 180) != 0;

        // Cover fit: the larger ratio fills both canvas sides and lets the other overflow. A
        // 1920x1080 crop on a 1080x1920 canvas gives max(0.5625, 1.778) = 1.778, so the clip is
        // drawn 3413x1920 and overflows the sides.
        float baseScale = Math.max(canvasWidth / (float) (isRotated90 ? cropH : cropW), canvasHeight / (float) (isRotated90 ? cropW : cropH));

        float finalScale = baseScale * animatedTransform.scale;

        float destWidth = cropW * finalScale;
        float destHeight = cropH * finalScale;

        RectF destRect = dstRect;
        // Centred on the origin, so rotation and scaling act about the clip's centre once the
        // canvas is translated below.
        destRect.set(-destWidth / 2f, -destHeight / 2f, destWidth / 2f, destHeight / 2f);

        Paint paint = bitmapPaint;
        // reset also clears the flags given in the constructor along with the previous clip's
        // filter and blend mode, so filtering and anti-aliasing are set again.
        paint.reset();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        float opacity = MathUtils2.clamp(animatedTransform.opacity, 0f, 1f);
        // Example: animated opacity 0.8 and transition multiplier 0.5 give 0.4, which is alpha
        // 102.
        float finalOpacity = MathUtils2.clamp(opacityMultiplier, 0f, 1f) * opacity;

        paint.setAlpha((int) (finalOpacity * 255));

        ColorMatrix colorMatrix = buildColorMatrix(clip);

        if (colorMatrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }

        PorterDuffXfermode xfermode;

        // The position of the blend value in its enum picks a Porter-Duff mode, and the first
        // position draws normally with no xfermode.
        switch (clip.blend.ordinal()) {
            case 0:
                xfermode = null;

                break;

            case 1:
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);

                break;

            case 2:
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);

                break;

            case 3:
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);

                break;

            case 4:
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.ADD);

                break;

            case 5:
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);

                break;

            case 6:
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);

                break;

            default:
                Errors.noWhenBranch();

                return;
        }

        if (xfermode != null) {
            paint.setXfermode(xfermode);
        }

        int saveCount = canvas.save();

        // The position is the animated centre as a fraction of the canvas, plus the transition's
        // horizontal offset and shake. The vertical transition offset comes from
        // clipTransform.translateY.
        float transX = animatedTransform.cx * canvasWidth + offsetAddX + shakeX;
        float transY = animatedTransform.cy * canvasHeight + shakeY + (clipTransform != null ? clipTransform.translateY : 0f);

        canvas.translate(transX, transY);

        // Rotation adds the animation, the clip's fixed orientation and any transition rotation,
        // all in degrees.
        float rot = animatedTransform.rotation + clip.transform.orientation + (clipTransform != null ? clipTransform.rotation : 0f);

        canvas.rotate(rot);

        float baseScaleMult = clipTransform != null ? clipTransform.scale : 1f;

        float flipX = clip.transform.flipX ? -1f : 1f;

        float flipY = clip.transform.flipY ? -1f : 1f;

        // Flips become negative scale factors, and clipTransform.scaleX multiplies only the
        // horizontal axis.
        canvas.scale(flipX * baseScaleMult * (clipTransform != null ? clipTransform.scaleX : 1f), baseScaleMult * flipY);

        canvas.drawBitmap(frame, sourceRect, destRect, paint);

        // Vignette and grain are drawn in the transformed space, so they cover the clip's
        // destination rectangle.
        if (adjustEffect != null) {
            Map<String, Float> params = adjustEffect.params;

            if (PhotoAdjuster.hasVignetteOrGrain(params)) {
                PhotoAdjuster.applyVignetteAndGrain(canvas, destRect, params);
            }
        }

        if (flashAlpha > 0f) {
            Paint flashPaint = new Paint();
            flashPaint.setColor(Color.WHITE);

            // The flash follows the clip's own alpha: flash 0.5 at paint alpha 128 gives 64.
            flashPaint.setAlpha((int) (255f * flashAlpha * paint.getAlpha() / 255f));

            canvas.drawRect(destRect, flashPaint);
        }

        // The transform is undone before the masks, which are rendered in canvas space.
        canvas.restoreToCount(saveCount);

        if (saveLayerCount >= 0) {
            for (MaskLayer mask : masks) {
                int mw = Math.max((int) canvasWidth, 1);
                int mh = Math.max((int) canvasHeight, 1);

                Bitmap maskBitmap = VisualEffects.renderMask(mw, mh, mask);

                canvas.drawBitmap(maskBitmap, 0f, 0f, VisualEffects.maskPaint);
            }

            canvas.restoreToCount(saveLayerCount);
        }
    }

    /**
     * Lets callers keep some arguments at their defaults. Bit 64 resets opacity to 1, bit 128
     * resets the offset to 0, bit 256 resets the transform to null, and other bits have no effect
     * here.
     */
    public static void drawClip$default(Canvas canvas, Clip clip, long timeUs, float canvasWidth, float canvasHeight, MediaProvider mediaProvider, float opacityMultiplier, float offsetAddX, ClipTransform clipTransform, int skipSubType) {
        if ((skipSubType & 64) != 0) {
            opacityMultiplier = 1f;
        }

        if ((skipSubType & 128) != 0) {
            offsetAddX = 0f;
        }

        if ((skipSubType & 256) != 0) {
            clipTransform = null;
        }

        drawClip(canvas, clip, timeUs, canvasWidth, canvasHeight, mediaProvider, opacityMultiplier, offsetAddX, clipTransform);
    }

    /**
     * Uses the same masking as drawClip$default, applied to the zone's outgoing clip. When the
     * zone has no outgoing clip, as for an in-transition at a track's start, nothing is drawn.
     */
    public static void drawTransitionClip(ClipRenderer clipRenderer, Canvas canvas, Zone zone, long timeUs, float canvasWidth, float canvasHeight, MediaProvider mediaProvider, float opacityMultiplier, float offsetAddX, ClipTransform clipTransform, int skipSubType) {
        if ((skipSubType & 64) != 0) {
            opacityMultiplier = 1f;
        }

        if ((skipSubType & 128) != 0) {
            offsetAddX = 0f;
        }

        if ((skipSubType & 256) != 0) {
            clipTransform = null;
        }

        Clip clip = zone.outgoing;

        if (clip != null) {
            drawClip(canvas, clip, timeUs, canvasWidth, canvasHeight, mediaProvider, opacityMultiplier, offsetAddX, clipTransform);
        }
    }

    /**
     * Draws a non-media clip. When clip.shape is set it draws a vector shape; otherwise it draws a
     * text, sticker or tag layer through SubtitleBubbleRenderer, going through an offscreen bitmap
     * only when FX or masks are present. Clips at opacity 0.001 or below draw nothing.
     */
    public static void drawOverlay(Canvas canvas, Context context, Clip clip, RectF canvasRect, long timeUs) {
        EffectInstance shapeInstance = clip.shape;

        List<MaskLayer> masks = clip.masks;

        Map<String, String> meta = clip.meta;

        if (shapeInstance != null) {
            Transform2 animatedTransform = ClipAnimator.evaluateAt(timeUs, clip);

            float opacity = animatedTransform.opacity;

            if (!(opacity <= 0.001f)) {
                float offsetX = animatedTransform.cx - 0.5f;
                float offsetY = animatedTransform.cy - 0.5f;
                float scale = animatedTransform.scale;
                float rotation = animatedTransform.rotation;

                String kind = shapeInstance.kind;
                List<?> points = shapeInstance.points;

                // points is a flat list of x,y pairs, and fewer than four values means fewer than
                // two points, too few for any shape.
                if (points.size() < 4) {
                    return;
                }

                float width = canvasRect.width();
                float height = canvasRect.height();

                RectF bounds = FocusRects.bounds(shapeInstance);

                // The shape's centre moves by the animated offset from 0.5, in canvas units.
                float shapeX = (bounds.centerX() + offsetX) * width + canvasRect.left;
                float shapeY = (bounds.centerY() + offsetY) * height + canvasRect.top;

                int saveCount = canvas.save();

                // Translate to the moved centre, rotate, scale, then translate back by the
                // original centre, so rotation and scale act about the shape's own bounds centre.
                canvas.translate(shapeX, shapeY);
                canvas.rotate(rotation);
                canvas.scale(scale, scale);
                canvas.translate(-(bounds.centerX() * width + canvasRect.left), -(bounds.centerY() * height + canvasRect.top));

                int alpha = (int) (MathUtils2.clamp(opacity, 0f, 1f) * 255);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                // Stroke width is a fraction of the canvas width with a 1.5-pixel floor.
                paint.setStrokeWidth(Math.max(1.5f, shapeInstance.strokeWidth * width));
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);

                int color = SubtitleBubbleRenderer.parseHexColor(0xFFFF00FF, shapeInstance.colorHex);

                paint.setColor(color);
                paint.setAlpha(alpha);

                // Start is the first point and end is the last. Points in between matter only for
                // the default polyline.
                float startX = FocusRects.xAt(canvasRect, shapeInstance, width, 0);
                float startY = FocusRects.yAt(canvasRect, shapeInstance, height, 1);

                float endX = FocusRects.xAt(canvasRect, shapeInstance, width, points.size() - 2);
                float endY = FocusRects.yAt(canvasRect, shapeInstance, height, points.size() - 1);

                switch (kind) {
                    case "line": {
                        canvas.drawLine(startX, startY, endX, endY, paint);
                        canvas.restoreToCount(saveCount);

                        return;
                    }

                    case "arrow": {
                        canvas.drawLine(startX, startY, endX, endY, paint);

                        // Each head stroke leaves the tip at 2.6 radians either side of the line
                        // direction. Its length is at least 12 pixels or four stroke widths.
                        float angle = (float) Math.atan2(endY - startY, endX - startX);
                        float headLen = Math.max(12f, paint.getStrokeWidth() * 4f);

                        int[] signs = {-1, 1};

                        for (int sign : signs) {
                            float angleOffset = sign * 2.6f;

                            float arrowX = (float) Math.cos(angleOffset + angle) * headLen + endX;
                            float arrowY = (float) Math.sin(angleOffset + angle) * headLen + endY;

                            canvas.drawLine(endX, endY, arrowX, arrowY, paint);
                        }

                        canvas.restoreToCount(saveCount);

                        return;
                    }

                    case "rect":
                    case "ellipse": {
                        // The first and last points are opposite corners in any order, and min and
                        // max normalise them into a rectangle.
                        RectF rect = new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
                        String fillHex = shapeInstance.fillHex;

                        // The fill, when present, is drawn first so the outline stays on top; it
                        // uses the same alpha as the stroke.
                        if (fillHex != null) {
                            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            fillPaint.setColor(SubtitleBubbleRenderer.parseHexColor(-1, fillHex));
                            fillPaint.setAlpha(alpha);

                            if (kind.equals("rect")) {
                                canvas.drawRect(rect, fillPaint);
                            } else {
                                canvas.drawOval(rect, fillPaint);
                            }
                        }

                        if (kind.equals("rect")) {
                            canvas.drawRect(rect, paint);
                        } else {
                            canvas.drawOval(rect, paint);
                        }

                        canvas.restoreToCount(saveCount);

                        return;
                    }

                    default: {
                        Path path = new Path();
                        path.moveTo(startX, startY);

                        // The remaining points are read in x,y pairs from index 2, and a trailing
                        // odd value is ignored.
                        int i = 2;

                        while (i + 1 < points.size()) {
                            path.lineTo(FocusRects.xAt(canvasRect, shapeInstance, width, i), FocusRects.yAt(canvasRect, shapeInstance, height, i + 1));

                            i += 2;
                        }

                        canvas.drawPath(path, paint);
                        canvas.restoreToCount(saveCount);

                        return;
                    }
                }
            }

        } else {
            // A tag takes precedence over a sticker, and a clip with neither is treated as text.
            OverlayType elementType = clip.tag != null ? OverlayType.TAG : (clip.sticker != null ? OverlayType.STICKER : OverlayType.TEXT);

            String clipId = clip.id;

            Transform2 animatedTransform = ClipAnimator.evaluateAt(timeUs, clip);

            if (animatedTransform.opacity <= 0.001f) {
                return;
            }

            TextPayload text = clip.text;

            // A reveal below 1 cuts the text to its leading code points, rounding up: 10 code
            // points at reveal 0.35 give 3.5, then 4.499, then 4. Counting code points keeps
            // surrogate pairs whole.
            if ((text != null) && (animatedTransform.reveal < 1f)) {
                float progress = animatedTransform.reveal;

                String fullText = text.text;

                if (!(progress >= 1f)) {
                    int totalChars = fullText.codePointCount(0, fullText.length());
                    float targetCharsF = totalChars * progress;
                    int targetChars = MathUtils2.clampInt((int) (targetCharsF + 0.999f), 0, totalChars);
                    int idx = fullText.offsetByCodePoints(0, targetChars);
                    fullText = fullText.substring(0, idx);
                }

                text = TextPayload.copy(text, fullText, 0, 65534);
            }

            // Karaoke mode keeps the full text and sets how many characters are revealed, taken
            // from per-word timings stored in meta.
            if ((text != null) && Intrinsics.areEqual(meta.get("karaoke"), "1")) {
                String fullText = text.text;

                String wordsStr = meta.get("words");
                List<Pair2<Long, Long>> timings;

                if (wordsStr != null) {
                    List<String> parts = StringUtils.split(wordsStr, new char[]{}, 6);

                    List<Pair2<Long, Long>> local = new ArrayList<>();

                    for (String part : parts) {
                        List<String> pair = StringUtils.split(part, new char[]{}, 6);

                        Pair2<Long, Long> res = null;

                        // Entries that don't split into exactly two parsable numbers are dropped.
                        if (pair.size() == 2) {
                            Long a = LongParser.parseLongOrNull(pair.get(0));

                            if (a != null) {
                                Long b = LongParser.parseLongOrNull(pair.get(1));

                                if (b != null) {
                                    res = new Pair2<>(a, b);
                                }
                            }
                        }

                        if (res != null) {
                            local.add(res);
                        }
                    }

                    timings = local;
                } else {
                    timings = EmptyList.INSTANCE;
                }

                int revealed = 0;

                if (!timings.isEmpty()) {
                    List<String> words = StringUtils.split(fullText, new char[]{}, 6);

                    int index = 0;

                    for (String w : words) {
                        // Words beyond the end of the timing list reuse the last timing.
                        Pair2<Long, Long> timing = ListUtils.getOrNull(index, timings);

                        if (timing == null) {
                            timing = ListUtils.last(timings);
                        }

                        // The first word whose start is after timeUs stops the count, so every
                        // later word stays hidden even if its own start has passed.
                        if (timing.first > timeUs) {
                            break;
                        }

                        // Example: three words of lengths 1, 2 and 1 starting at 0, 500 and 1000,
                        // at timeUs 600, count 1+1 and then 2+1, giving 5. The last word adds no
                        // separator.
                        revealed += w.length() + (index < words.size() - 1 ? 1 : 0);

                        index++;
                    }

                    // Capped at the text length in case the counted separators overshoot.
                    revealed = Math.min(revealed, fullText.length());
                }

                text = TextPayload.copy(text, null, revealed, 49151);
            }

            StickerData sticker = clip.sticker;

            if (sticker != null) {
                // GIF stickers are retimed to the time since the clip started, so the animation
                // begins with the clip.
                if (GifUrls.isGifUrl(sticker.source)) {
                    long relTimeUs = timeUs - clip.startUs;
                    sticker = StickerData.retimed(sticker, 0f, relTimeUs, 7);
                }
            }

            // Rotation is converted from degrees to radians for the layer transform.
            EditorLayer layer = new EditorLayer(
                    clipId,
                    elementType,
                    new LayerTransform(animatedTransform.cx, animatedTransform.cy, animatedTransform.scale, (float) Math.toRadians(animatedTransform.rotation)),
                    animatedTransform.opacity,
                    0,
                    text,
                    sticker,
                    clip.tag
            );

            List<Effect> list1 = clip.effects;

            List<Effect> fx = new ArrayList<>();

            for (Object obj : list1) {
                Effect e = (Effect) obj;

                // Only enabled FX effects count here; other effect kinds are ignored for overlays.
                if (e.enabled && VisualEffects.isFxKey(e.type)) {
                    fx.add(e);
                }
            }

            // Fast path: with no FX and no masks the layer is drawn straight onto the target
            // canvas.
            if (fx.isEmpty() && masks.isEmpty()) {
                SubtitleBubbleRenderer.draw(canvas, context, layer, canvasRect);

                return;
            }

            float w = canvasRect.width();
            float h = canvasRect.height();
            float safeW = Math.max(w, h);
            if (safeW < 1f) {
                safeW = 1f;
            }

            // The offscreen bitmap's longer side is capped at 1080 pixels. A 2160x3840 rect gives
            // scale 1080/3840 = 0.28125 and a 607x1080 bitmap, which is drawn back stretched over
            // the full rect.
            float bitmapScale = Math.min(1f, 1080f / safeW);

            int bmpW = Math.max((int) (w * bitmapScale), 1);
            int bmpH = Math.max((int) (h * bitmapScale), 1);

            Bitmap bitmap = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);

            Canvas bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.scale(bitmapScale, bitmapScale);

            SubtitleBubbleRenderer.draw(bitmapCanvas, context, layer, new RectF(0f, 0f, w, h));

            // Apply FX
            long offsetUs = timeUs - clip.startUs;

            // The cache key is built from the clip id, the absolute time and the bitmap width, so
            // each frame of an overlay gets its own entry.
            String prebuilt = clipId + "" + timeUs + ":" + bmpW;

            float shakeX = 0f;
            float shakeY = 0f;
            float flashAlpha = 0f;

            for (Effect effect : fx) {
                String typeKey = Strings.removePrefix(effect.type, "");
                String effectKey = typeKey;

                Float amountParam = effect.params.get("amount");
                float amount = amountParam != null ? amountParam : 0.5f;

                // Shake and strobe become offsets and a flash level, and the other FX transform
                // the bitmap in list order.
                if (effectKey.equals("shake") || effectKey.equals("strobe")) {
                    Motion offset = VisualEffects.frameOffsetFor(effectKey, amount, offsetUs);

                    shakeX += offset.dx * w;
                    shakeY += offset.dy * h;
                    flashAlpha = Math.max(flashAlpha, offset.flash);
                } else {
                    Bitmap processed = VisualEffects.applyEffect(bitmap, effectKey, amount, offsetUs, prebuilt);
                    bitmap = processed;
                }
            }

            int saveLayerCount = -1;

            if (!masks.isEmpty()) {
                // The layer covers only the overlay rect, so masks can't touch pixels outside it.
                saveLayerCount = canvas.saveLayer(canvasRect.left, canvasRect.top, canvasRect.right, canvasRect.bottom, null);
            }

            Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            // Flash dims the overlay instead of whitening it: flash 1 leaves alpha (1-0.85)*255 =
            // 38.
            int alpha = (int) ((1f - (flashAlpha * 0.85f)) * 255);

            alpha = MathUtils2.clampInt(alpha, 0, 255);

            bitmapPaint.setAlpha(alpha);

            // Shake offsets move the whole overlay rect.
            RectF dst = new RectF(canvasRect.left + shakeX, canvasRect.top + shakeY, canvasRect.right + shakeX, canvasRect.bottom + shakeY);

            canvas.drawBitmap(bitmap, null, dst, bitmapPaint);

            if (saveLayerCount >= 0) {
                int translateCount = canvas.save();

                // Masks are rendered at the rect size, so the origin moves to the rect's corner
                // while they are drawn.
                canvas.translate(canvasRect.left, canvasRect.top);

                for (MaskLayer mask : masks) {
                    int mw = Math.max((int) w, 1);
                    int mh = Math.max((int) h, 1);

                    Bitmap maskBitmap = VisualEffects.renderMask(mw, mh, mask);

                    canvas.drawBitmap(maskBitmap, 0f, 0f, VisualEffects.maskPaint);
                }

                canvas.restoreToCount(translateCount);
                canvas.restoreToCount(saveLayerCount);
            }
        }
    }

    /**
     * Returns null unless the clip has an enabled colour adjustment or look, which lets callers
     * skip the filter. Otherwise it combines the first enabled effect of each kind through
     * PhotoAdjuster. A missing look means id none and intensity 1, and a missing adjustment means
     * an empty parameter map.
     */
    public static ColorMatrix buildColorMatrix(Clip clip) {
        Effect adjustEffect = null;

        for (Effect effect : clip.effects) {
            if (effect.enabled && Intrinsics.areEqual(effect.type, "adjust.color")) {
                adjustEffect = effect;

                break;
            }
        }

        Effect filterLook = null;

        for (Effect effect : clip.effects) {
            if (effect.enabled && Intrinsics.areEqual(effect.type, "filter.look")) {
                filterLook = effect;

                break;
            }
        }

        if ((adjustEffect == null) && (filterLook == null)) {
            return null;
        }

        String lookId = "none";
        float intensity = 1f;

        if (filterLook != null) {
            Map<String, String> strPar = filterLook.stringParams;

            String id = strPar != null ? strPar.get("lookId") : null;

            lookId = id != null ? id : "none";

            Map<String, Float> fltPar = filterLook.params;

            Float val = fltPar != null ? fltPar.get("intensity") : null;

            intensity = val != null ? val : 1f;
        }

        Map<String, Float> adjust;

        if (adjustEffect != null && (adjustEffect.params != null)) {
            adjust = adjustEffect.params;
        } else {
            adjust = EmptyMap.INSTANCE;
        }

        return PhotoAdjuster.buildColorMatrix(adjust, lookId, intensity);
    }
}
