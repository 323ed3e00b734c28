package unnamed;

/** The cut corner treatment (corner family 1): the corner is cut off along a straight line. */
public final class DefaultProcessor implements Processor {

    /** A straight cut from (0, size) to (size, 0), size scaled by interpolation. */
    @Override
    public void applyCorner(OutlinePath corner, float interpolation, float size) {
        float cut = size * interpolation;
        corner.reset(0, cut, 180, 90);
        corner.lineTo(cut, 0);
    }
}
