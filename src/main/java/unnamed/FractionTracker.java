package unnamed;

/** The running state of one insets animation: which inset types move and how far it has got. */
public interface FractionTracker {
    /** The inset types (WindowInsetsCompat.Type bits) the animation moves. */
    int typeMask();

    float getFraction();

    void setFraction(float fraction);

    /** The fraction after the animation's interpolator. */
    float interpolatedFraction();
}
