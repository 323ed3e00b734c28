package unnamed;

/** A helper a {@link MaterialDrawableState} may carry for its drawables; none is set yet. */
public final class DrawableHelper {
}
