package unnamed;

/** A callback of one value; the same ring of method names as {@link ResultCallback9}. */
public interface ResultFunction extends ResultCallback9 {
}
