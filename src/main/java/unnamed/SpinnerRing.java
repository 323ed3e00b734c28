package unnamed;

/**
 * The arc a {@link SpinnerDrawable} draws: its current start/end trim and rotation (fractions of a
 * turn), the values saved at the start of a cycle, and the colours it steps through.
 */
public final class SpinnerRing {
    public float start;
    public float end;
    public float rotation;
    public float savedStart;
    public float savedEnd;
    public float savedRotation;
    public int[] colors = {0xFF000000};
    public int colorIndex;
    /** The colour drawn now. */
    public int color = 0xFF000000;
    public boolean arrowShown;

    public void setColorIndex(int index) {
        this.colorIndex = index;
        this.color = colors[index];
    }

    /** The colour after the current one, wrapping round. */
    public int nextColor() {
        return colors[(colorIndex + 1) % colors.length];
    }
}
