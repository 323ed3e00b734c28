package unnamed;

/**
 * A camera control signal that has completed; ResultMapper case 12 only checks its type.
 */
public final class SignalEvent {
}
