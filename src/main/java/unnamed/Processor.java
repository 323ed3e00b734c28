package unnamed;

/** How a shape's corner is drawn (rounded, cut, ...); ProcessorFactory picks one by corner family. */
public interface Processor {

    /**
     * Draws the corner into corner, in the corner's own frame: from (0, size) on the y axis to
     * (size, 0) on the x axis, with size scaled by interpolation (0 gives a sharp corner). This
     * default rounds it with a quarter circle.
     */
    default void applyCorner(OutlinePath corner, float interpolation, float size) {
        float radius = size * interpolation;
        corner.reset(0, radius, 180, 90);
        corner.addArc(0, 0, 2 * radius, 2 * radius, 180, 90);
    }
}
