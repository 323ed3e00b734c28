/*
 * State of one inset animation: start and end insets, frame count, easing curve and running flag;
 * subclasses set both ends from a float.
 */
package unnamed;

import androidx.core.graphics.Insets;

public abstract class AnimationTrack {
    public Insets endValue;
    public int frameCount;
    public EasingCurve interpolator;
    public boolean running;
    public Insets startValue;

    public abstract void setEndValue(float f);

    public abstract void setStartValue(float f);
}
