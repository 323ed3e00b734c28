package unnamed;

/**
 * One track group as a player offers it: the group, whether it may switch between its tracks
 * (flag), each track's support level (values) and which tracks are selected (flags).
 */
public final class ShapeSet {
    public static final String KEY_SHAPE = "0";
    public static final String KEY_ARRAY = "1";
    public static final String KEY_FLAGS = "3";
    public static final String KEY_FLAG = "4";

    public final Shape shape;
    public final boolean flag;
    public final int[] values;
    public final boolean[] flags;

    public ShapeSet(Shape shape, boolean flag, int[] values, boolean[] flags) {
        this.shape = shape;
        // A single-track group can not switch tracks.
        this.flag = shape.length > 1 && flag;
        this.values = values.clone();
        this.flags = flags.clone();
    }
}
