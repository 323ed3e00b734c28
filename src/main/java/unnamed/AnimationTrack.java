package unnamed;

public abstract class AnimationTrack {
    public Insets2 endValue;
    public int frameCount;
    public EasingCurve interpolator;
    public boolean running;
    public Insets2 startValue;

    public abstract void setEndValue(float f);

    public abstract void setStartValue(float f);
}
