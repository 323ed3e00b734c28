package unnamed;

/** A value used as a key: implementations compare and hash by content. */
public interface FiniteField {
}
