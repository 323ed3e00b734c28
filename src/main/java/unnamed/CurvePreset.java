package unnamed;

import java.util.List;

/** A named speed-ramp curve: its points (RampPoint, x across the clip 0..1, y the speed there). */
public final class CurvePreset {
    public final String id;
    public final String name;
    public final List<RampPoint> points;

    public CurvePreset(String id, String name, List<RampPoint> points) {
        this.id = id;
        this.name = name;
        this.points = points;
    }
}
