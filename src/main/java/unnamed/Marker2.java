package unnamed;

/** Marks the type an encoder descriptor is registered for. */
public interface Marker2 {
}
