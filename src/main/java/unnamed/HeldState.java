package unnamed;

/** The state a StateHolder4 keeps. */
public final class HeldState {
}
