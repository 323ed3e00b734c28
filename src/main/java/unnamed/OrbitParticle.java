package unnamed;

/**
 * One particle of {@link OrbitTextView}'s burst: its direction in radians, its distance as a
 * fraction of the orbit radius, its dot radius in pixels and colour, and whether it is drawn as
 * small text instead of a dot.
 */
public final class OrbitParticle {
    public final double angle;
    public final float distance;
    public final float radius;
    public final int color;
    public final boolean isText;

    public OrbitParticle(double angle, float distance, float radius, int color, boolean isText) {
        this.angle = angle;
        this.distance = distance;
        this.radius = radius;
        this.color = color;
        this.isText = isText;
    }
}
