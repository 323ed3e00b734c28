package unnamed;

/** The state of a back navigation event: idle, or in progress with its latest event. */
public abstract class NavigationEventState {
}
