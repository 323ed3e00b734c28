package unnamed;

/** A list of track groups ({@link Shape}s), stored in a Bundle under {@link #KEY}. */
public final class ShapeHolder {
    public static final String KEY = "0";

    public final ImmutableList shapes;

    public ShapeHolder(ImmutableList shapes) {
        this.shapes = shapes;
    }
}
