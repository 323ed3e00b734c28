package unnamed;

/** The saved-state/navigation handle a ScopeProvider hands out through getNavigator. */
public interface NavHandle {
}
