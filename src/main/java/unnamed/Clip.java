/*
 * Holds one timeline element: the span it covers on the timeline, the source window it plays, its
 * speed and direction, and its visual, audio, grouping and typed payload settings. The short
 * constructor takes defaults from a bitmask, gives each collection and the animation a new empty
 * value, sets payloads to null, and then calls the full constructor, which stores every argument
 * as given. sourceTimeAt maps a timeline time to a source time, either at constant speed or
 * through the ramp curve. copy makes a new clip that shares most fields with the original and
 * replaces those the bitmask selects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Clip model.
 */
public final class Clip {

    public final String id;

    public final ElementType kind;
    public SourceRef source;

    // time domain: timeline span vs. source window, in microseconds
    public long startUs;
    public long endUs;
    /**
     * sourceInUs to sourceOutUs is the played source window. sourceTimeAt counts forward from
     * sourceInUs, or back from sourceOutUs when reversed is set.
     */
    public long sourceInUs;
    public long sourceOutUs;

    // playback speed; reversed reads the source backwards from sourceOutUs
    public float speed;
    /**
     * This flips the direction in both branches of sourceTimeAt.
     */
    public boolean reversed;
    // time-remap: when non-empty, timeline position maps to source time through this
    // normalized curve. Empty = the constant-speed path.
    public List<RampPoint> ramp;

    // frames
    public final List<KeyframeTrack> keyframes;

    public OffsetSettings transform;   // normalized
    public float opacity;
    public BlendMode2 blend;

    /**
     * These final lists can't be reassigned, but their contents can change. The short constructor
     * always starts masks empty.
     */
    public final List<MaskLayer> masks;
    public final List<Effect> effects;
    public ClipAnimation animation;
    public Transition transitionOut;   // outgoing transition
    public Transition transitionIn;    // incoming transition

    // audio
    public AudioSettings audio;

    // typed payloads
    public TextPayload text;
    /**
     * These payloads may be null: the short constructor sets each one to null, and hashCode and
     * equals handle null for them.
     */
    public StickerData sticker;
    public TagPayload tag;
    public EffectInstance shape;

    // grouping: clips sharing a linkGroup belong together
    public String linkGroup;

    // extension slots
    public final Map meta;

    /** The style preset applied to the clip, if any. */
    public final ClipStyle style = new ClipStyle();

    /**
     * The bits tested here are 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x400, 0x800, 0x1000 and
     * 0x4000, so id and kind are always used as passed. Example: defaults = 0x880 gives speed 1.0
     * and opacity 1.0 and takes every other tested argument from the caller. The ramp, masks,
     * keyframes and meta always start empty. The animation and audio settings are always new
     * objects, and text, sticker, tag, shape, linkGroup and both transitions are always null.
     */
    public Clip(
            String id,
            ElementType kind,
            SourceRef source,
            long sourceInUs,
            long sourceOutUs,
            long startUs,
            long endUs,
            float speed,
            boolean reversed,
            OffsetSettings transform,
            float opacity,
            BlendMode2 blend,
            ArrayList effects,
            int defaults) {
        // each set bit in defaults selects the default value for that argument
        this(id, kind, (defaults & 4) != 0 ? null : source,
                (defaults & 8) != 0 ? 0L : sourceInUs, (defaults & 0x10) != 0 ? 0L : sourceOutUs,
                (defaults & 0x20) != 0 ? 0L : startUs, (defaults & 0x40) != 0 ? 0L : endUs,
                (defaults & 0x80) != 0 ? 1.0f : speed, (defaults & 0x100) != 0 ? false : reversed,
                new ArrayList(),
                (defaults & 0x400) != 0
                        ? new OffsetSettings(0.5f, 0.5f, 1.0f, 0.0f, false, false, new CropRect(), 0)
                        : transform,
                (defaults & 0x800) != 0 ? 1.0f : opacity, (defaults & 0x1000) != 0 ? BlendMode2.NORMAL : blend,
                new ArrayList(), (defaults & 0x4000) != 0 ? new ArrayList() : effects,
                new ClipAnimation(), new ArrayList(),
                new AudioSettings(0.0f, null, 0.0f, 0.0f, 0.0f, false, 0.0f, false, null, 4095),
                null, null, null, null, null,
                new LinkedHashMap(), null, null);
    }

    /**
     * It stores every reference as given, with no copying or checks. Lists and the meta map passed
     * in stay shared with the caller, so changes on either side are visible to both.
     */
    public Clip(String id, ElementType kind, SourceRef source, long sourceInUs, long sourceOutUs,
            long startUs, long endUs, float speed, boolean reversed,
            List ramp, OffsetSettings transform, float opacity,
            BlendMode2 blend, List masks,
            List effects, ClipAnimation animation,
            List keyframes, AudioSettings audio, TextPayload text,
            StickerData sticker, TagPayload tag, EffectInstance shape, String linkGroup,
            Map meta,
            Transition transitionOut, Transition transitionIn) {
        this.id = id;
        this.kind = kind;
        this.source = source;
        this.sourceInUs = sourceInUs;
        this.sourceOutUs = sourceOutUs;
        this.startUs = startUs;
        this.endUs = endUs;
        this.speed = speed;
        this.reversed = reversed;
        this.ramp = ramp;
        this.transform = transform;
        this.opacity = opacity;
        this.blend = blend;
        this.masks = masks;
        this.effects = effects;
        this.animation = animation;
        this.keyframes = keyframes;
        this.audio = audio;
        this.text = text;
        this.sticker = sticker;
        this.tag = tag;
        this.shape = shape;
        this.linkGroup = linkGroup;
        this.meta = meta;
        this.transitionOut = transitionOut;
        this.transitionIn = transitionIn;
    }

    // timeline span
    public final long durationUs() {
        // This is zero or negative when endUs <= startUs. In that case sourceTimeAt takes the
        // constant-speed path, so it never divides by zero.
        return endUs - startUs;
    }

    // Maps a timeline time to a source time, through the ramp curve when one is set.
    public final long sourceTimeAt(long t) {
        // Constant-speed path. Example: startUs 1,000,000, sourceInUs 2,000,000, speed 2.0 and t
        // 1,500,000 give offset 1,000,000 and a result of 3,000,000. With reversed set and
        // sourceOutUs 5,000,000 the result is 4,000,000. Here t is not clamped to the clip span,
        // so a t before startUs gives a negative offset.
        if (ramp.isEmpty() || durationUs() <= 0) {
            // reverse reads back from sourceOutUs; negative times clamp to 0
            long offset = (long) ((t - startUs) * speed);
            long time = reversed ? sourceOutUs - offset : sourceInUs + offset;
            return Math.max(0, time);
        }
        // Progress is clamped to 0..1, so on the ramp path a time outside the clip maps to one end
        // of the source window. Example: duration 2,000,000 and t - startUs = 500,000 give
        // progress 0.25.
        float progress = (float) MathUtils2.clampDouble((t - startUs) / (double) durationUs(), 0.0, 1.0);
        // The curve's value at progress is divided by its value at 1.0, which is clamped to
        // 0.1..8.0. This makes the clip end land on the far edge of the window. Example: window
        // 4,000,000, curve(0.25) = 0.5 and curve(1) = 2.0 give an offset of 4,000,000 × 0.25 =
        // 1,000,000.
        float fraction = Curves.evaluate(ramp, progress);
        // the curve's value at the clip end normalizes the mapping
        long offset = (long) ((double) (sourceOutUs - sourceInUs)
                * (fraction / Math.max(0.001f, !ramp.isEmpty()
                        ? Math.max(0.1f, Math.min(8.0f, Curves.evaluate(ramp, 1.0f))) : 1.0f)));
        long time = reversed ? sourceOutUs - offset : sourceInUs + offset;
        // The ramp path clamps a negative source time to 0, like the constant-speed path.
        return time >= 0 ? time : 0;
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ. kind
     * and blend are compared by identity. The style field is not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Clip)) return false;
        Clip that = (Clip) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (this.kind != that.kind) return false;
        if (!Intrinsics.areEqual(this.source, that.source)) return false;
        if (this.sourceInUs != that.sourceInUs) return false;
        if (this.sourceOutUs != that.sourceOutUs) return false;
        if (this.startUs != that.startUs) return false;
        if (this.endUs != that.endUs) return false;
        if (Float.compare(this.speed, that.speed) != 0) return false;
        if (this.reversed != that.reversed) return false;
        if (!Intrinsics.areEqual(this.ramp, that.ramp)) return false;
        if (!Intrinsics.areEqual(this.transform, that.transform)) return false;
        if (Float.compare(this.opacity, that.opacity) != 0) return false;
        if (this.blend != that.blend) return false;
        if (!Intrinsics.areEqual(this.masks, that.masks)) return false;
        if (!Intrinsics.areEqual(this.effects, that.effects)) return false;
        if (!Intrinsics.areEqual(this.animation, that.animation)) return false;
        if (!Intrinsics.areEqual(this.keyframes, that.keyframes)) return false;
        if (!Intrinsics.areEqual(this.audio, that.audio)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.sticker, that.sticker)) return false;
        if (!Intrinsics.areEqual(this.tag, that.tag)) return false;
        if (!Intrinsics.areEqual(this.shape, that.shape)) return false;
        if (!Intrinsics.areEqual(this.linkGroup, that.linkGroup)) return false;
        if (!Intrinsics.areEqual(this.meta, that.meta)) return false;
        if (!Intrinsics.areEqual(this.transitionOut, that.transitionOut)) return false;
        if (!Intrinsics.areEqual(this.transitionIn, that.transitionIn)) return false;
        return true;
    }

    /**
     * This matches equals field for field and leaves out style. It calls hashCode on id, kind,
     * ramp, transform, blend, masks, effects, animation, keyframes, audio and meta without null
     * checks, so those must be non-null for it to return.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + kind.hashCode();
        result = 31 * result + (source == null ? 0 : source.hashCode());
        result = 31 * result + Long.hashCode(sourceInUs);
        result = 31 * result + Long.hashCode(sourceOutUs);
        result = 31 * result + Long.hashCode(startUs);
        result = 31 * result + Long.hashCode(endUs);
        result = 31 * result + Float.hashCode(speed);
        result = 31 * result + Boolean.hashCode(reversed);
        result = 31 * result + ramp.hashCode();
        result = 31 * result + transform.hashCode();
        result = 31 * result + Float.hashCode(opacity);
        result = 31 * result + blend.hashCode();
        result = 31 * result + masks.hashCode();
        result = 31 * result + effects.hashCode();
        result = 31 * result + animation.hashCode();
        result = 31 * result + keyframes.hashCode();
        result = 31 * result + audio.hashCode();
        result = 31 * result + (text == null ? 0 : text.hashCode());
        result = 31 * result + (sticker == null ? 0 : sticker.hashCode());
        result = 31 * result + (tag == null ? 0 : tag.hashCode());
        result = 31 * result + (shape == null ? 0 : shape.hashCode());
        result = 31 * result + (linkGroup == null ? 0 : linkGroup.hashCode());
        result = 31 * result + meta.hashCode();
        result = 31 * result + (transitionOut == null ? 0 : transitionOut.hashCode());
        result = 31 * result + (transitionIn == null ? 0 : transitionIn.hashCode());
        return result;
    }

    /**
     * The string lists every field except style.
     */
    @Override
    public String toString() {
        return "Clip(id=" + id + ", kind=" + kind + ", source=" + source + ", sourceInUs=" + sourceInUs
                + ", sourceOutUs=" + sourceOutUs + ", startUs=" + startUs + ", endUs=" + endUs
                + ", speed=" + speed + ", reversed=" + reversed + ", ramp=" + ramp + ", transform=" + transform
                + ", opacity=" + opacity + ", blend=" + blend + ", masks=" + masks + ", effects=" + effects
                + ", animation=" + animation + ", keyframes=" + keyframes + ", audio=" + audio
                + ", text=" + text + ", sticker=" + sticker + ", tag=" + tag + ", shape=" + shape
                + ", linkGroup=" + linkGroup + ", meta=" + meta + ", transitionOut=" + transitionOut
                + ", transitionIn=" + transitionIn + ")";
    }

    // set bits in defaults keep the clip's own value for that argument
    public static Clip copy(Clip clip, String id, long sourceInUs,
            long sourceOutUs, long startUs, long endUs,
            ArrayList effects, ArrayList keyframes, AudioSettings audio, int defaults) {
        // Bits 8, 0x10, 0x4000, 0x10000 and 0x20000 keep the source window, effects, keyframes and
        // audio. id, startUs and endUs always come from the arguments. Example: defaults = 0x30000
        // keeps keyframes and audio but takes the new window and effects. Every other field,
        // collections included, is the same reference as in the original. The copy gets a new
        // ClipStyle instead of the original's.
        return new Clip(id, clip.kind, clip.source,
                (defaults & 8) != 0 ? clip.sourceInUs : sourceInUs,
                (defaults & 0x10) != 0 ? clip.sourceOutUs : sourceOutUs, startUs, endUs,
                clip.speed, clip.reversed, clip.ramp,
                clip.transform, clip.opacity, clip.blend, clip.masks,
                (defaults & 0x4000) != 0 ? clip.effects : effects, clip.animation,
                (defaults & 0x10000) != 0 ? clip.keyframes : keyframes,
                (defaults & 0x20000) != 0 ? clip.audio : audio, clip.text,
                clip.sticker, clip.tag, clip.shape, clip.linkGroup,
                clip.meta, clip.transitionOut, clip.transitionIn);
    }
}
