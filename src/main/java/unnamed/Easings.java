package unnamed;

import java.util.Arrays;
import java.util.List;

/** The easing the preset clip animations use. */
public final class Easings {
    /** Names of the easing styles offered for keyframes. */
    public static final List styles = Arrays.asList("Linear", "Ease in", "Ease out", "Ease in-out");

    private Easings() {
    }

    /** Cubic ease-out of p (0..1): fast at first, settling at 1. */
    public static float ease(float p) {
        float q = 1.0f - Math.max(0.0f, Math.min(1.0f, p));
        return 1.0f - q * q * q;
    }
}
