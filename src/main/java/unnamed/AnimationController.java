package unnamed;

/** Runs an animation; state is what is being animated (an AnimatedViewState for a view). */
public class AnimationController {
    public Object state;
}
