package unnamed;

/** A non-RecyclerView owner of an AxisMeasurer. */
public interface HelperHost {
}
