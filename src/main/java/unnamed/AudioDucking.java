/*
 * Computes a volume multiplier that lowers a clip while a ducking source plays near a given
 * timeline time. getDuckingGain collects candidate sources from unmuted tracks through
 * isDuckingSource, takes the strongest proximity weight among them and scales it by the project's
 * clamped ducking strength. isDuckingSource classifies a clip by its "role" metadata, falling back
 * to its kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AudioDucking {
    /**
     * Returns 1.0 when the clamped strength is zero or the clip is itself a ducking source, so
     * sources never duck each other; otherwise returns 1 − strength × weight, with weight the
     * largest proximity value in [0, 1] over the other sources.
     */
    public static float getDuckingGain(Project project, Clip clip, long timelineUs) {
        float duckingStrength = project.settings.ducking;
        float result = 1.0f;
        // Out-of-range settings are pinned: a ducking of 1.5 becomes 1.0, which drives the gain to
        // 0 during a full overlap.
        float strength = MathUtils2.clamp(duckingStrength, 0.0f, 1.0f);
        if (!(strength <= 0.0f) && !isDuckingSource(project, clip)) {
            ArrayList sources = new ArrayList<>();
            for (Track track : project.tracks) {
                boolean muted = track.muted;
                List clips = track.clips;
                TrackType type = track.type;
                if (!muted) {
                    if (type == TrackType.VIDEO) {
                        for (Clip item : (List<Clip>) clips) {
                            // A clip counts only with a source, unmuted audio and a ducking role;
                            // the loop over audio-type tracks applies the same filter with the
                            // AUDIO kind.
                            if (item.kind == ElementType.VIDEO && item.source != null && !item.audio.muted && isDuckingSource(project, item)) {
                                sources.add(item);
                            }
                        }
                    }
                    if (TrackType.AUDIO_TYPES.contains(type)) {
                        for (Clip item : (List<Clip>) clips) {
                            if (item.kind == ElementType.AUDIO && item.source != null && !item.audio.muted && isDuckingSource(project, item)) {
                                sources.add(item);
                            }
                        }
                    }
                }
            }
            // Strongest overlap with another source, fading in and out over 200 ms around it.
            int size = sources.size();
            int i = 0;
            float maxOverlap = 0.0f;
            while (i < size) {
                Object obj = sources.get(i);
                i++;
                Clip source = (Clip) obj;
                if (Intrinsics.areEqual(source.id, clip.id)) {
                    continue;
                }
                long relevantStart = source.startUs;
                long relevantEnd = source.endUs;
                float sourceGain;
                // Example: a source spanning 1,000,000–3,000,000 µs at timelineUs 900,000 gives
                // distance 100,000 and weight 0.5; with strength 0.6 the result is 1 − 0.6 × 0.5 =
                // 0.7.
                if (timelineUs >= relevantStart - 200000L && timelineUs <= 200000L + relevantEnd) {
                    float distance;
                    if (timelineUs < relevantStart) {
                        distance = relevantStart - timelineUs;
                        sourceGain = 1.0f - distance / 200000.0f;
                    } else if (timelineUs <= relevantEnd) {
                        sourceGain = 1.0f;
                    } else {
                        distance = timelineUs - relevantEnd;
                        sourceGain = 1.0f - distance / 200000.0f;
                    }
                } else {
                    sourceGain = 0.0f;
                }
                if (sourceGain > maxOverlap) {
                    maxOverlap = sourceGain;
                }
                // No source can weigh more than 1.0, so the scan stops at the first full overlap.
                if (maxOverlap >= 1.0f) {
                    break;
                }
            }
            return 1.0f - strength * maxOverlap;
        }
        return result;
    }

    public static boolean isDuckingSource(Project project, Clip clip) {
        // A "voice" role always makes a source and "music" never does; other roles, including
        // none, fall through to the kind check.
        String role = (String) clip.meta.get("role");
        if (!Intrinsics.areEqual(role, "voice")) {
            if (!Intrinsics.areEqual(role, "music")) {
                ElementType kind = clip.kind;
                // && binds tighter than ||, so every VIDEO clip qualifies, while an AUDIO clip
                // qualifies only when findCounterpart returns non-null.
                if (kind == ElementType.VIDEO || kind == ElementType.AUDIO && SettingsKey.findCounterpart(project, clip) != null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
