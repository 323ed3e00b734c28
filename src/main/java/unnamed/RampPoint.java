package unnamed;

/** A point of a clip's speed-ramp curve: x is the position in the clip (0..1), y the curve's value there. */
public final class RampPoint {
    public final float x;
    public final float y;

    public RampPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RampPoint && Float.compare(x, ((RampPoint) o).x) == 0 && Float.compare(y, ((RampPoint) o).y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }
}
