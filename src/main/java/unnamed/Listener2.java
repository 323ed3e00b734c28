package unnamed;

/**
 * Listens to a frame processor bound to it; only its identity is used to tell the current
 * listener from an earlier one.
 */
public interface Listener2 {
}
