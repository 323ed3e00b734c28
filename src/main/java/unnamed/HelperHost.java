package unnamed;

/** A non-RecyclerView owner of an oh1 measuring helper. */
public interface HelperHost {
}
