package unnamed;

/** Told when a tint has been applied. */
public interface TintCallback {
}
