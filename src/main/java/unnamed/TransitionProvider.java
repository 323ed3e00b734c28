package unnamed;

/** Makes the transition an image request shows its result with. */
public interface TransitionProvider {
}
