package unnamed;

/** Maps a linear animation fraction (0 to 1) to an eased one. */
public interface EasingCurve {
    float getInterpolation(float fraction);
}
