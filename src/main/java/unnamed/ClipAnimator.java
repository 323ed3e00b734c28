/*
 * Computes how a clip looks over time from its keyframe tracks and its named enter, exit and loop
 * animations, and edits those tracks. evaluateAt samples each transform property through
 * sampleTrack, then layers offsets, scale factors, rotation and alpha from the animation names on
 * top. addKeyframe is the single writer of keys, and applyPreset uses it after dropping every
 * non-audio track, placing new keys at time 0 and at the clip duration. copyTracks and
 * replaceTracks give snapshot and restore of the track list with freshly built key lists.
 * collectKeyframeTimes, setInterpolation and presetLabel cover the remaining editing needs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Clip keyframe and animation helpers, plus the built-in preset catalogue. */
public final class ClipAnimator {

    /**
     * Shared receiver for applyPreset, the only instance method; every other helper is static.
     */
    public static final ClipAnimator INSTANCE = new ClipAnimator();

    /**
     * Preset ids in display order; presetLabel has a label for each of them, and applyPreset has a
     * case for each except "none".
     */
    public static final List presetNames;

    static {
        ListUtils.listOf("transform.scale", "transform.cx", "transform.cy", "transform.rotation", "opacity");
        presetNames = ListUtils.listOf("none", "zoom_in", "zoom_out", "pan", "fade_in", "fade_out", "spin");
    }

    /**
     * Boxes the timeUs of every key in every track into one list, visiting tracks in list order,
     * so keys at the same time on different tracks each add an entry. ListUtils.flatten and
     * ListUtils.distinctSorted then turn that list into the result.
     */
    public static List collectKeyframeTimes(Clip clip) {
        Iterable<KeyframeTrack> tracks = clip.keyframes;
        Collection times = new ArrayList();
        for (Object element : tracks) {
            KeyframeTrack track = (KeyframeTrack) element;
            Iterable keys = track.keys;
            Collection trackTimes = new ArrayList(ListUtils.sizeHint(keys, 10));
            Iterator keyIterator = keys.iterator();
            while (keyIterator.hasNext()) {
                Object item = keyIterator.next();
                Keyframe key = (Keyframe) item;
                trackTimes.add(Long.valueOf(key.timeUs));
            }
            CollectionAdder.addAll(times, (Iterable) trackTimes);
        }
        return ListUtils.distinctSorted(ListUtils.flatten(ListUtils.toMutableList(times)));
    }

    /**
     * Maps a preset id to its display text. An id without a case comes back unchanged, and a null
     * id throws NullPointerException because a switch on a String dereferences it.
     */
    public static String presetLabel(String id) {
        switch (id) {
            case "fade_in":
                return "Fade in";
            case "fade_out":
                return "Fade out";
            case "none":
                return "None";
            case "pan":
                return "Pan";
            case "spin":
                return "Spin";
            case "zoom_in":
                return "Zoom in";
            case "zoom_out":
                return "Zoom out";
            default:
                return id;
        }
    }

    /**
     * Rebuilds clip.keyframes from list. Each track is recreated with the same property and a
     * fresh ArrayList whose keys come from Keyframe.copyWith$default, so later edits to the clip's
     * key lists do not reach the lists of the tracks passed in. This pairs with copyTracks for
     * snapshot and restore.
     */
    public static void replaceTracks(Clip clip, List list) {
        List target = clip.keyframes;
        target.clear();
        Iterable source = list;
        Collection copies = new ArrayList(ListUtils.sizeHint(source, 10));
        for (Object item : source) {
            KeyframeTrack track = (KeyframeTrack) item;
            String property = track.property;
            Iterable keys = track.keys;
            Collection keyCopies = new ArrayList(ListUtils.sizeHint(keys, 10));
            for (Object keyItem : keys) {
                Keyframe k = (Keyframe) keyItem;
                keyCopies.add(Keyframe.copyWith$default(k, 0L, 0.0f, 31));
            }
            copies.add(new KeyframeTrack(property, new ArrayList((Collection<?>) keyCopies)));
        }
        // The copies are appended only after the whole source has been walked, so the clip ends up
        // holding exactly the rebuilt tracks in source order.
        target.addAll(copies);
    }

    /**
     * Returns the clip's transform at an absolute time. Base values come from the keyframe tracks,
     * or straight from clip.transform and clip.opacity when there are none. Enter, exit and loop
     * effects then add offsets (dx, dy, dr) and multiply scale (ds) and alpha (a). Only the
     * typewriter entrance sets the reveal fraction below 1.
     */
    public static Transform2 evaluateAt(long timeUs, Clip clip) {
        Transform2 baseT;
        long endU;
        if (clip.keyframes.isEmpty()) {
            baseT = new Transform2(clip.transform.cx, clip.transform.cy, clip.transform.scale, clip.transform.rotation, clip.opacity);
        } else {
            baseT = new Transform2(sampleTrack(clip.transform.cx, timeUs, clip, "transform.cx"),
                    sampleTrack(clip.transform.cy, timeUs, clip, "transform.cy"),
                    sampleTrack(clip.transform.scale, timeUs, clip, "transform.scale"),
                    sampleTrack(clip.transform.rotation, timeUs, clip, "transform.rotation"),
                    sampleTrack(clip.opacity, timeUs, clip, "opacity"));
        }
        List easingStyles = Easings.styles;
        ClipAnimation anim = clip.animation;
        String inAnim = anim.enter;
        // The id "none" counts as no animation, and the same rule applies to the exit and loop
        // slots.
        if (inAnim != null && inAnim.equals("none")) {
            inAnim = null;
        }
        String outAnim = anim.exit;
        if (outAnim != null && outAnim.equals("none")) {
            outAnim = null;
        }
        String emphasis = anim.loop;
        if (emphasis != null && emphasis.equals("none")) {
            emphasis = null;
        }
        // With all three slots empty, the sampled base is returned as is and the timing math below
        // is skipped.
        if (inAnim == null && outAnim == null && emphasis == null) {
            return baseT;
        }
        long rawDur = clip.durationUs();
        // Duration is floored at 1 µs. With dur 1, halfDur is 0, so both effect windows shrink to
        // 0 and neither division below can run, because t < 0 and t > 1 are impossible once t is
        // clamped to [0, 1].
        long dur = rawDur < 1 ? 1L : rawDur;
        // t is the time since clip start, clamped to [0, dur], so effects hold their first or last
        // pose outside the clip.
        long t = MathUtils2.clampLong(timeUs - clip.startUs, 0L, dur);
        long id2 = anim.enterUs;
        // A window defaults to 600000 µs when unset or non-positive and is capped at half the
        // clip, so enter and exit never overlap. Example: dur 1000000 gives halfDur 500000, so a
        // default enter window becomes 500000.
        long inDurT = id2 > 0 ? id2 : 600000L;
        long halfDur = dur / 2;
        if (inDurT > halfDur) {
            inDurT = halfDur;
        }
        long od2 = anim.exitUs;
        long outDurT = od2 > 0 ? od2 : 600000L;
        if (outDurT > halfDur) {
            outDurT = halfDur;
        }
        float dx = 0.0f;
        float dy = 0.0f;
        float ds = 1.0f;
        float dr = 0.0f;
        float a = 1.0f;
        float reveal = 1.0f;
        // Enter progress p runs from 0 toward 1 across the window; t = 300000 in a 600000 window
        // gives p = 0.5. Most entrances drive alpha with the eased p, while slides and drop reach
        // full alpha at p = 0.5 through min(1, 2p).
        if (inAnim != null && t < inDurT) {
            float p = ((float) t) / ((float) inDurT);
            switch (inAnim) {
                case "fade":
                    a = Easings.ease(p);
                    break;
                case "slide_l":
                    dx = -0.6f * (1.0f - Easings.ease(p));
                    float f = p * 2.0f;
                    a = f > 1.0f ? 1.0f : f;
                    break;
                case "slide_r":
                    dx = 0.6f * (1.0f - Easings.ease(p));
                    float f2 = p * 2.0f;
                    a = f2 > 1.0f ? 1.0f : f2;
                    break;
                case "zoom":
                    ds = (Easings.ease(p) * 0.8f) + 0.2f;
                    a = Easings.ease(p);
                    break;
                // Pop overshoots: scale eases up to 1.15 by p = 0.6, then falls linearly to 1.0 at
                // p = 1 (1.15 - 0.4 / 0.4 * 0.15). Alpha is full from p = 1/3.
                case "pop":
                    ds = p < 0.6f
                            ? Easings.ease(p / 0.6f) * 1.15f
                            : 1.15f - ((p - 0.6f) / 0.4f * 0.15f);
                    float f3 = p * 3.0f;
                    a = f3 > 1.0f ? 1.0f : f3;
                    break;
                case "drop":
                    dy = -0.35f * (1.0f - Easings.ease(p));
                    float f4 = p * 2.0f;
                    a = f4 > 1.0f ? 1.0f : f4;
                    break;
                case "rise":
                    dy = 0.25f * (1.0f - Easings.ease(p));
                    a = Easings.ease(p);
                    break;
                case "blur_in":
                    ds = 1.08f - (Easings.ease(p) * 0.08f);
                    a = Easings.ease(p);
                    break;
                case "spin":
                    dr = (1.0f - Easings.ease(p)) * 360.0f;
                    ds = (Easings.ease(p) * 0.7f) + 0.3f;
                    a = Easings.ease(p);
                    break;
                case "typewriter":
                    // Text elements are revealed progressively; other elements fade in.
                    if (clip.kind == ElementType.TEXT || clip.kind == ElementType.CAPTION) {
                        a = 1.0f;
                        reveal = p;
                    } else {
                        a = Easings.ease(p);
                    }
                    break;
                // An unknown entrance name leaves the clip fully visible and unchanged.
                default:
                    reveal = 1.0f;
                    a = 1.0f;
                    break;
            }
        }
        // The exit window is the last outDurT of the clip, starting at endU. Progress is squared,
        // so exits start slowly and speed up; p2 = 0.5 gives 0.25, leaving a fading clip at 75%
        // alpha. Exit factors multiply onto the entrance values, and a name without a case changes
        // nothing.
        if (outAnim != null && t > (endU = dur - outDurT)) {
            float p2 = MathUtils2.clamp(((float) (t - endU)) / ((float) outDurT), 0.0f, 1.0f);
            switch (outAnim) {
                case "zoom":
                    float dur2 = p2 * p2;
                    ds *= 1.0f - (0.8f * dur2);
                    a *= 1.0f - dur2;
                    break;
                case "sink":
                    float dur22 = p2 * p2;
                    dy += 0.25f * dur22;
                    a *= 1.0f - dur22;
                    break;
                case "spin":
                    float dur23 = p2 * p2;
                    ds *= 1.0f - (0.7f * dur23);
                    a *= 1.0f - dur23;
                    dr += 360.0f * dur23;
                    break;
                case "fade":
                    float dur24 = p2 * p2;
                    a *= 1.0f - dur24;
                    break;
                case "slide_l":
                    float dur25 = p2 * p2;
                    dx += -0.6f * dur25;
                    a *= 1.0f - dur25;
                    break;
                case "slide_r":
                    float dur26 = p2 * p2;
                    dx += 0.6f * dur26;
                    a *= 1.0f - dur26;
                    break;
                case "pop":
                    float dur27 = p2 * p2;
                    ds *= 1.0f + (0.5f * dur27);
                    a *= 1.0f - dur27;
                    break;
            }
        }
        // Loop effects use seconds since clip start (t / 1e6) and run for the whole clip alongside
        // any enter or exit. Example: heartbeat repeats 1.5 times per second. In each cycle the
        // first 15% adds a sine bump of up to +12% scale, the next 20% a bump of up to +8%, and
        // the rest adds nothing.
        if (emphasis != null) {
            float e = t / 1.0E6f;
            switch (emphasis) {
                case "heartbeat":
                    float ph = (e * 1.5f) % 1.0f;
                    ds *= 1.0f + (ph < 0.15f ? ((float) Math.sin((ph / 0.15f) * 3.1415927f)) * 0.12f : ph < 0.35f ? ((float) Math.sin(((ph - 0.15f) / 0.2f) * 3.1415927f)) * 0.08f : 0.0f);
                    break;
                case "wobble":
                    dr += ((float) Math.sin(e * 2.0f * 3.1415927f * 1.6f)) * 6.0f;
                    break;
                case "swing":
                    dr += ((float) Math.sin(e * 2.0f * 3.1415927f * 0.8f)) * 12.0f;
                    break;
                case "spin":
                    // Continuous spin adds 90 degrees per second, wrapped to below 360.
                    dr += (e * 90.0f) % 360.0f;
                    break;
                // Blink runs two cycles per second and drops alpha to 0.25 for the last quarter of
                // each cycle.
                case "blink":
                    float cycle = (e * 2.0f) % 1.0f;
                    a *= cycle < 0.75f ? 1.0f : 0.25f;
                    break;
                case "pulse":
                    ds *= 1.0f + (((float) Math.sin(e * 2.0f * 3.1415927f * 1.2f)) * 0.08f);
                    break;
                case "float":
                    dy += 0.02f * ((float) Math.sin(e * 2.0f * 3.1415927f * 0.7f));
                    break;
                case "shake":
                    float sk = e * 2.0f * 3.1415927f;
                    dx += 0.012f * ((float) Math.sin(sk * 9.0f));
                    dy += 0.006f * ((float) Math.sin(sk * 13.0f));
                    break;
            }
        }
        // Offsets add to the base position and rotation, and ds multiplies the base scale, so pop
        // and heartbeat can push scale above the base. Final opacity and reveal are both clamped
        // to [0, 1].
        return new Transform2(baseT.cx + dx, baseT.cy + dy, baseT.scale * ds, baseT.rotation + dr, MathUtils2.clamp(baseT.opacity * a, 0.0f, 1.0f),
                MathUtils2.clamp(reveal, 0.0f, 1.0f));
    }

    /**
     * The first track whose property matches is used. When none matches, a null track is passed to
     * KeyframeTrack.valueAt together with base.
     */
    public static final float sampleTrack(float base, long timeUs, Clip clip, String property) {
        Iterable<KeyframeTrack> tracks = clip.keyframes;
        Object found = null;
        Iterator it = tracks.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            KeyframeTrack track = (KeyframeTrack) element;
            if (!Intrinsics.areEqual(track.property, property)) {
                continue;
            } else {
                found = element;
                break;
            }
        }
        return KeyframeTrack.valueAt((KeyframeTrack) found, timeUs, clip.startUs, base);
    }

    /**
     * Overwrites interp in place on every existing key of every track, audio tracks included. Keys
     * added later take the easing passed to addKeyframe instead.
     */
    public static void setInterpolation(Clip clip, Easing mode) {
        List<KeyframeTrack> list = clip.keyframes;
        for (KeyframeTrack track : list) {
            Iterable keys = track.keys;
            for (Object element : keys) {
                Keyframe k = (Keyframe) element;
                k.interp = mode;
            }
        }
    }

    /**
     * Inserts or updates one key. The first track with an equal property is used, or a new one is
     * appended to clip.keyframes. For the first key in list order within 40000 µs, only the value
     * is replaced; its time and interp stay. With a key at 1000000, adding at 1030000 updates it,
     * while adding at 1050000 creates a new key.
     */
    public static void addKeyframe(Clip clip, String property, long timeUs, float value, Easing interp) {
        Object foundTrack;
        List target = clip.keyframes;
        Iterable tracks = target;
        Iterator it = tracks.iterator();
        while (true) {
            if (!it.hasNext()) {
                foundTrack = null;
                break;
            }
            Object element = it.next();
            KeyframeTrack candidate = (KeyframeTrack) element;
            if (!Intrinsics.areEqual(candidate.property, property)) {
                continue;
            } else {
                foundTrack = element;
                break;
            }
        }
        KeyframeTrack track = (KeyframeTrack) foundTrack;
        if (track == null) {
            KeyframeTrack track2 = new KeyframeTrack(property);
            target.add(track2);
            track = track2;
        }
        ArrayList keys = track.keys;
        Iterable keyItems = keys;
        Iterator it3 = keyItems.iterator();
        Object foundKey = null;
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            Object element = it3.next();
            Keyframe candidateKey = (Keyframe) element;
            // Keys closer than 40 ms are treated as the same keyframe.
            if (Math.abs(candidateKey.timeUs - timeUs) > 40000) {
                continue;
            } else {
                foundKey = element;
                break;
            }
        }
        Keyframe key = (Keyframe) foundKey;
        if (key != null) {
            key.value = value;
        } else {
            keys.add(new Keyframe(timeUs, value, interp, 0.0f, 0.0f));
        }
        // Re-sorting after every insert keeps the list in the order KeyframeComparator defines,
        // whatever order keys are added in.
        if (keys.size() > 1) {
            ListSorter.sortWith(keys, new KeyframeComparator(22));
        }
    }

    /**
     * Returns a detached snapshot of the clip's tracks for later restore through replaceTracks:
     * new track objects whose fresh key lists hold Keyframe.copyWith$default results. The clip
     * itself is left unchanged.
     */
    public static ArrayList copyTracks(Clip clip) {
        Iterable tracks = clip.keyframes;
        Collection copies = new ArrayList(ListUtils.sizeHint(tracks, 10));
        for (Object item : tracks) {
            KeyframeTrack track = (KeyframeTrack) item;
            String property = track.property;
            Iterable keys = track.keys;
            Collection keyCopies = new ArrayList(ListUtils.sizeHint(keys, 10));
            for (Object keyItem : keys) {
                Keyframe k = (Keyframe) keyItem;
                keyCopies.add(Keyframe.copyWith$default(k, 0L, 0.0f, 31));
            }
            copies.add(new KeyframeTrack(property, new ArrayList((Collection<?>) keyCopies)));
        }
        return (ArrayList) copies;
    }

    /**
     * Replaces the clip's keyframes with the named preset. Only tracks whose property starts with
     * "audio." survive, so "none" or an unknown id just strips the visual keyframes. New keys sit
     * at 0 and at the clip duration.
     */
    public final void applyPreset(Clip clip, String id) {
        Collection audioTracks = new ArrayList();
        for (Object element : clip.keyframes) {
            KeyframeTrack track = (KeyframeTrack) element;
            if (StringMatcher.startsWith(track.property, "audio.", false)) {
                audioTracks.add(element);
            }
        }
        List target = clip.keyframes;
        List retained = (List) audioTracks;
        target.clear();
        target.addAll(retained);
        long dur = clip.durationUs();
        float baseScale = clip.transform.scale;
        // Scale keys use at least 0.1, so the zoom presets never animate from or to a near-zero
        // size.
        float s = baseScale < 0.1f ? 0.1f : baseScale;
        Easing easing = Easing.EASE_IN_OUT;
        // Fade length is 700000 µs or half the clip, whichever is shorter; a 1000000 µs clip fades
        // over 500000 µs.
        long fade = Math.min(dur / 2, 700000L);
        switch (id) {
            case "zoom_in":
                // Keys closer than 40000 µs merge in addKeyframe. On a shorter clip, the second
                // call only rewrites the value of the first key, leaving a single key.
                addKeyframe(clip, "transform.scale", 0L, s, easing);
                addKeyframe(clip, "transform.scale", dur, 1.3f * s, easing);
                return;
            case "zoom_out":
                addKeyframe(clip, "transform.scale", 0L, 1.3f * s, easing);
                addKeyframe(clip, "transform.scale", dur, s, easing);
                return;
            case "pan":
                // Pan sets a single scale key at 1.25 times the base and moves the centre from
                // 0.08 left of its current cx to 0.08 right of it.
                addKeyframe(clip, "transform.scale", 0L, s * 1.25f, easing);
                addKeyframe(clip, "transform.cx", 0L, clip.transform.cx - 0.08f, easing);
                addKeyframe(clip, "transform.cx", dur, clip.transform.cx + 0.08f, easing);
                return;
            case "spin":
                addKeyframe(clip, "transform.rotation", 0L, clip.transform.rotation, Easing.LINEAR);
                addKeyframe(clip, "transform.rotation", dur, clip.transform.rotation + 360.0f, Easing.LINEAR);
                return;
            case "fade_in":
                addKeyframe(clip, "opacity", 0L, 0.0f, easing);
                addKeyframe(clip, "opacity", fade, clip.opacity, easing);
                return;
            case "fade_out":
                // The fade-out starts one fade length before the end, floored at 0 for short
                // clips.
                long d = dur - fade;
                long start = d < 0 ? 0L : d;
                addKeyframe(clip, "opacity", start, clip.opacity, easing);
                addKeyframe(clip, "opacity", dur, 0.0f, easing);
                return;
            default:
                return;
        }
    }
}
