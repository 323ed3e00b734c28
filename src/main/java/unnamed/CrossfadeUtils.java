package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Audio crossfade helpers for timeline clips.
 */
public abstract class CrossfadeUtils {

    /** Crossfade length in microseconds, from the clip's {@code "xfadeUs"} meta entry; 0 when missing or not a number. */
    public static long getCrossfadeDuration(Clip clip) {
        // A non-String value under this key fails the cast with ClassCastException instead of
        // giving 0.
        String raw = (String) clip.meta.get("xfadeUs");
        if (raw == null) {
            return 0L;
        }
        Long parsed = LongParser.parse(raw);
        return parsed != null ? parsed.longValue() : 0L;
    }

    /**
     * Equal-power gain at {@code timeUs}: a cosine ramp down over {@code inStartUs..inEndUs} when {@code fadeIn} is set,
     * a sine ramp up over {@code outStartUs..outEndUs} when {@code fadeOut} is set; the two multiply.
     */
    public static float computeFadeGain(CrossfadeEnvelope env, long timeUs) {
        double g = 1.0;
        // At or before inStartUs this ramp leaves the gain at 1; past inEndUs p holds at 1 and the
        // gain stays near 0.
        if (env.fadeIn && timeUs > env.inStartUs) {
            long span = env.inEndUs - env.inStartUs;
            // A window whose end is at or before its start is widened to 1 µs, so the division
            // never hits zero and the gain drops to about 0 one microsecond past inStartUs.
            if (span < 1) {
                span = 1L;
            }
            // Equal power: with inStartUs 0, inEndUs 1000 and timeUs 500, p is 0.5 and the gain is
            // cos(π/4), about 0.707, the same as the matching sine ramp, so the squares sum to 1.
            double p = (double) (timeUs - env.inStartUs) / (double) span;
            if (p > 1.0) {
                p = 1.0;
            }
            g *= Math.cos(p * Math.PI / 2.0);
        }
        if (env.fadeOut && timeUs < env.outEndUs) {
            long span = env.outEndUs - env.outStartUs;
            if (span < 1) {
                span = 1L;
            }
            // Before outStartUs p clamps to 0 and sin gives 0, so the clip is silent until its
            // ramp begins; at or after outEndUs this block is skipped.
            double p = MathUtils2.clampDouble(
                    (double) (timeUs - env.outStartUs) / (double) span, 0.0, 1.0);
            g *= Math.sin(p * Math.PI / 2.0);
        }
        if (g < 0.0) {
            g = 0.0;
        }
        return (float) g;
    }

    /**
     * For an audio clip, the other audio clip on the same track whose start lies within 60000 µs of {@code clip}'s end,
     * the earliest starting one; null if none or if {@code clip} is not audio.
     */
    public static Clip findNextAudioClip(Project project, Clip clip) {
        if (clip.kind != ElementType.AUDIO) return null;
        Track track = findTrackContaining(project, clip);
        if (track == null) return null;

        List<Clip> candidates = new ArrayList<>();
        for (Clip c : (Iterable<Clip>) track.clips) {
            if (c != clip && c.kind == ElementType.AUDIO
                    && Math.abs(c.startUs - clip.endUs) <= 60000L) {
                candidates.add(c);
            }
        }
        if (candidates.isEmpty()) return null;
        return Collections.min(candidates, Comparator.comparingLong(c -> c.startUs));
    }

    /**
     * Fade envelope for a clip.
     *
     * <p>When the clip has a crossfade and a following audio clip, the tail ramp ({@code fadeIn}) ends at
     * {@code clip.endUs} plus the overlap and spans the crossfade; the overlap is half the crossfade, limited by the
     * source left after {@code sourceOutUs} at the clip's speed (0 for reversed clips or unknown duration).
     *
     * <p>When a preceding audio clip carries a crossfade, the head ramp ({@code fadeOut}) starts at
     * {@code clip.startUs} minus the overlap and spans that clip's crossfade; the overlap is half of it, limited by
     * {@code sourceInUs} at the clip's speed (0 for reversed clips).
     */
    public static CrossfadeEnvelope buildFadeEnvelope(Project project, Clip clip) {
        CrossfadeEnvelope env = new CrossfadeEnvelope();
        long xfadeUs = getCrossfadeDuration(clip);
        if (xfadeUs > 0 && findNextAudioClip(project, clip) != null) {
            long overlapUs = xfadeUs / 2;
            long srcDurUs = clip.source != null ? clip.source.naturalDurationUs : 0L;
            long outHeadroom = 0L;
            if (!clip.reversed && srcDurUs > 0) {
                // Speed is floored at 0.1 so a zero or negative speed cannot divide by zero or
                // flip the sign. Example: source 10000000 µs, sourceOutUs 9000000, speed 2 gives
                // 500000 µs of headroom.
                double speed = Math.max(0.1f, clip.speed);
                outHeadroom = (long) ((double) (srcDurUs - clip.sourceOutUs) / speed);
                if (outHeadroom < 0) {
                    outHeadroom = 0L;
                }
            }
            long inUs = Math.min(overlapUs, outHeadroom);
            // Example: endUs 5000000, xfadeUs 400000, headroom 500000 gives overlap 200000 and a
            // ramp over 4800000..5200000; with no headroom the ramp ends at endUs.
            long tailEndUs = clip.endUs + inUs;
            // Sets the tail overlap, inStartUs/inEndUs and fadeIn; keeps the rest.
            env = CrossfadeEnvelope.copy(env, 0L, inUs, tailEndUs - xfadeUs, tailEndUs, 0L, 0L, 177);
        }

        // Runs after the tail step on the same envelope, so a clip between two crossfaded
        // neighbours carries both ramps.
        Clip prev = findPreviousAudioClip(project, clip);
        if (prev != null) {
            long prevXfadeUs = getCrossfadeDuration(prev);
            long prevOverlapUs = prevXfadeUs / 2;
            long preRollHeadroom = 0L;
            if (!clip.reversed) {
                double speed = Math.max(0.1f, clip.speed);
                preRollHeadroom = (long) ((double) clip.sourceInUs / speed);
                if (preRollHeadroom < 0) {
                    preRollHeadroom = 0L;
                }
            }
            long inUs = Math.min(prevOverlapUs, preRollHeadroom);
            long headStartUs = clip.startUs - inUs;
            // Sets the head overlap, outStartUs/outEndUs and fadeOut; keeps the rest.
            return CrossfadeEnvelope.copy(env, inUs, 0L, 0L, 0L, headStartUs, headStartUs + prevXfadeUs, 78);
        }

        return env;
    }

    /**
     * For an audio clip, the other audio clip on the same track whose end lies within 60000 µs of {@code clip}'s start
     * and that has a crossfade of its own, the latest ending one; null if none or if {@code clip} is not audio.
     */
    public static Clip findPreviousAudioClip(Project project, Clip clip) {
        if (clip.kind != ElementType.AUDIO) return null;
        Track track = findTrackContaining(project, clip);
        if (track == null) return null;

        List<Clip> candidates = new ArrayList<>();
        for (Clip c : (Iterable<Clip>) track.clips) {
            if (c != clip && c.kind == ElementType.AUDIO
                    && Math.abs(c.endUs - clip.startUs) <= 60000L
                    && getCrossfadeDuration(c) > 0) {
                candidates.add(c);
            }
        }
        if (candidates.isEmpty()) return null;
        return Collections.max(candidates, Comparator.comparingLong(c -> c.endUs));
    }

    /** Track whose clip list contains {@code clip} by identity, or null. */
    public static Track findTrackContaining(Project project, Clip clip) {
        for (Track t : (Iterable<Track>) project.tracks) {
            for (Clip c : (Iterable<Clip>) t.clips) {
                // Identity match: an equal but distinct Clip is not found, and a clip on no track
                // gets no neighbours and the default envelope.
                if (c == clip) return t;
            }
        }
        return null;
    }
}
