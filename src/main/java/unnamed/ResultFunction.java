package unnamed;

/** A callback of one value, as {@link ResultCallback9}. */
public interface ResultFunction extends ResultCallback9 {
}
