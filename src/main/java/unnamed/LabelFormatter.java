package unnamed;

/**
 * Turns one item of a clip into its text for the clip's effects menu and saved state: kind 10 a
 * keyframe track's property, kind 11 a speed-ramp point as "x,y".
 */
public final class LabelFormatter implements ResultCallback9 {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 10:
                return ((KeyframeTrack) item).property;
            default: {
                RampPoint point = (RampPoint) item;
                return point.x + "," + point.y;
            }
        }
    }
}
