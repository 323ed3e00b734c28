package unnamed;

/**
 * Follows whether the torch is on.
 */
public final class TorchStateMonitor {
}
