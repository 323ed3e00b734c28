/*
 * Gives start and end values and builds enter and exit animators for a PageSource.
 */
package unnamed;

public interface AnimationSpec {

    float getStartValue();

    float getEndValue();

    AnimatedValue createEnterAnimator(final PageSource source);

    AnimatedValue createExitAnimator(final PageSource source);
}
