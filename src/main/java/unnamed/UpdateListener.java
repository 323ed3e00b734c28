package unnamed;

/** Hears every frame of a spring animation. */
public interface UpdateListener {
    /** Called after the target is set to value on each frame; velocity is the spring's current velocity. */
    void onAnimationUpdate(PhysicsAnimation animation, float value, float velocity);
}
