package unnamed;

/** Extra state a ComponentHolder of kind 1 makes along with its service. */
public final class ComponentState {
}
