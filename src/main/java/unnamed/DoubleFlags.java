package unnamed;

/**
 * Config flags holding a double.
 */
public final class DoubleFlags {
    /** Scale of the subtitle bubbles (1.0: as designed). */
    public static final FlagCache doubleFlag = FlagsHolder.register("render.bubble_scale", 1.0d);

    private DoubleFlags() {
    }
}
