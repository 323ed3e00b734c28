package unnamed;

/**
 * Listens for the end of a PhysicsAnimation; held in its endListeners.
 */
public interface EndListener {
}
