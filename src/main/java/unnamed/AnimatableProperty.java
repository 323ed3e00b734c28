package unnamed;

/** A property of an AnimationTarget a spring animation writes on every frame. */
public abstract class AnimatableProperty {
    public abstract void setValue(AnimationTarget target, float value);
}
