package unnamed;

import androidx.core.graphics.Insets;

/** The insets an insets animation starts and ends at (lower and upper bound). */
public final class AnimationBounds {
    public final Insets lowerBound;
    public final Insets upperBound;

    public AnimationBounds(Insets lowerBound, Insets upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
