package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Speed-ramp curves. A ramp is a list of RampPoints (x across the clip 0..1, y the speed there),
 * joined by straight lines and held flat before the first and after the last point.
 */
public final class Curves {
    public static final List<CurvePreset> PRESETS = Arrays.asList(
            new CurvePreset("montage", "Montage", Arrays.asList(new RampPoint(0f, 2f), new RampPoint(0.3f, 2f),
                    new RampPoint(0.5f, 0.5f), new RampPoint(0.7f, 2f), new RampPoint(1f, 2f))),
            new CurvePreset("hero", "Hero", Arrays.asList(new RampPoint(0f, 1f), new RampPoint(0.4f, 1f),
                    new RampPoint(0.5f, 0.3f), new RampPoint(0.6f, 1f), new RampPoint(1f, 1f))),
            new CurvePreset("bullet", "Bullet", Arrays.asList(new RampPoint(0f, 1.5f), new RampPoint(0.35f, 0.25f),
                    new RampPoint(0.65f, 0.25f), new RampPoint(1f, 1.5f))),
            new CurvePreset("flash_in", "Flash in", Arrays.asList(new RampPoint(0f, 4f), new RampPoint(0.3f, 1f),
                    new RampPoint(1f, 1f))),
            new CurvePreset("flash_out", "Flash out", Arrays.asList(new RampPoint(0f, 1f), new RampPoint(0.7f, 1f),
                    new RampPoint(1f, 4f))));

    private Curves() {
    }

    /** The speed at x. */
    public static float speedAt(List ramp, float x) {
        RampPoint first = (RampPoint) ramp.get(0);
        if (x <= first.x) {
            return first.y;
        }
        for (int i = 1; i < ramp.size(); i++) {
            RampPoint a = (RampPoint) ramp.get(i - 1);
            RampPoint b = (RampPoint) ramp.get(i);
            if (x <= b.x) {
                float span = b.x - a.x;
                return span <= 0f ? b.y : a.y + (b.y - a.y) * (x - a.x) / span;
            }
        }
        return ((RampPoint) ramp.get(ramp.size() - 1)).y;
    }

    /**
     * How far into the source the clip has read at progress (0..1): the area under the speed
     * curve from 0 to progress. At progress 1 it is the ramp's mean speed.
     */
    public static float evaluate(List ramp, float progress) {
        if (ramp.isEmpty()) {
            return progress;
        }
        float p = Math.max(0f, Math.min(1f, progress));
        final int steps = 64;
        float area = 0f;
        float prev = speedAt(ramp, 0f);
        for (int i = 1; i <= steps; i++) {
            float x = p * i / steps;
            float s = speedAt(ramp, x);
            area += (prev + s) * 0.5f * (p / steps);
            prev = s;
        }
        return area;
    }

    /** The id of the preset the ramp equals, or null. */
    public static String findPresetId(List ramp) {
        for (CurvePreset preset : PRESETS) {
            if (preset.points.equals(ramp)) {
                return preset.id;
            }
        }
        return null;
    }
}
