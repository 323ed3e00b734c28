package unnamed;

/** Told when the thing a sheet follows changes its state. */
public interface StateCallback {
}
